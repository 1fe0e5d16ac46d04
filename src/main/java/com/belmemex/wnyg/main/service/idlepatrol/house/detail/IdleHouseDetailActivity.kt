/*
 * Shows the details of one house in the idle-house patrol flow. A caller launches it through start
 * with a house id and an optional task id and patrol state. initView reads those extras, wires the
 * contact-dialog icons and hides the patrol entry when no task id came in. initData asks the view
 * model to load the house, and the observer set up in subscribe passes each loaded bean to
 * bindHouseDetail, which fills the binding and the area and status rows. The patrol-record click
 * forwards the task and house ids to the patrol detail screen.
 */
package com.belmemex.wnyg.main.service.idlepatrol.house.detail

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.IdleHouseDetailBinding
import com.belmemex.wnyg.entity.response.HouseInfoDetailV2Bean
import com.belmemex.wnyg.extension.setDebouncedClickListener as click
import com.belmemex.wnyg.main.communication.contacts.house.HouseDetailViewModel
import com.belmemex.wnyg.main.service.idlepatrol.patrol.detail.IdleHousePatrolDetailActivity
import com.belmemex.wnyg.utils.DialogUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 空置房巡查，房屋详情
 */
@RouterAnno(path = "IdleHouseDetailActivity")
class IdleHouseDetailActivity : BindingActivity<IdleHouseDetailBinding>(), View.OnClickListener {

    companion object {

        /**
         * 跳转到房屋详情
         */
        fun start(act: Activity, houseId: String, taskId: String?, taskPatrolState: String?) {
            // Each optional extra is added only when it is non-null, so a missing task id leaves
            // key_task_id absent and initView reads it back as null.
            act.startActivity(Intent(act, IdleHouseDetailActivity::class.java).apply {
                taskId?.let { putExtra("key_task_id", it) }
                taskPatrolState?.let { putExtra("key_task_patrol_state", it) }
                putExtra("key_id", houseId)
            })
        }
    }

    /**
     * These three start as null, are filled from the intent in initView, and then drive initData,
     * the patrol view's visibility and onClick.
     */
    private var houseId: String? = null
    private var taskId: String? = null
    private var taskPatrolState: String? = null
    private val mViewModel: HouseDetailViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_idle_house_detail;
    }

    override val viewModel: HouseDetailViewModel get() {
        return mViewModel
    }

    override fun initView() {
        houseId = intent?.getStringExtra("key_id")
        taskId = intent?.getStringExtra("key_task_id")
        taskPatrolState = intent?.getStringExtra("key_task_patrol_state")
        mDataBind.apply {
            // The dialog gets the row's second text at click time, so it shows whatever
            // bindHouseDetail has bound by then.
            mTvPrimaryContact.getRightIcon().click {
                DialogUtils.showContactDialog(this@IdleHouseDetailActivity, mTvPrimaryContact.getSecondText())
            }
            mTvSecondaryContact.getRightIcon().click {
                DialogUtils.showContactDialog(this@IdleHouseDetailActivity, mTvSecondaryContact.getSecondText())
            }
        }
        // Null and empty task ids both hide the patrol view, for example a taskId of "" gives
        // GONE.
        mDataBind.mTvPatrol.visibility = if (TextUtils.isEmpty(taskId)) View.GONE else View.VISIBLE
        // A null house id is sent as an empty string, so the key is always present in the event.
        AnalyticsTracker.onEvent("idle_house_detail_visit", mapOf("house_id" to (houseId ?: "")))
    }

    override fun onClick(v: View) {
        when (v.id) {
            //巡查记录
            R.id.patrolRecord -> {
                // Navigation happens only when both ids are non-null, otherwise the click does
                // nothing.
                taskId?.let { taskId ->
                    houseId?.let { houseId ->
                        IdleHousePatrolDetailActivity.start(this, taskId, houseId)
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // houseId is set in initView, so initView must run before initData. With no id nothing is
        // requested and the page stays unfilled.
        houseId?.let { mViewModel.loadHouseInfo(it) }
    }


    private fun bindHouseDetail(it: HouseInfoDetailV2Bean?) {
        // A null bean from the live data is ignored, which leaves any previously bound values on
        // screen.
        it?.also { house ->
            mDataBind.setHouse(house)
            // Each area value is passed through the bean's getAreaWithUnit before it is shown.
            mDataBind.mTvAreaCover.setSecondText(house.getAreaWithUnit(house.areaCover))//建筑面积
            mDataBind.mTvAreaBilling.setSecondText(house.getAreaWithUnit(house.areaBilling))//计费面积
            mDataBind.mTvAreaUsing.setSecondText(house.getAreaWithUnit(house.areaUsing))//使用面积
            mDataBind.mTvAreaSharing.setSecondText(house.getAreaWithUnit(house.areaSharing))//公摊面积
            mDataBind.mTvAreaBasement.setSecondText(house.getAreaWithUnit(house.areaBasement))  //地下室面积
            mDataBind.mTvAreaCross.setSecondText(house.getAreaWithUnit(house.areaCross))  //跨层面积
            mDataBind.mTvAreaGarden.setSecondText(house.getAreaWithUnit(house.areaGarden))  // 花园面积
            mDataBind.mTvAreaGiving.setSecondText(house.getAreaWithUnit(house.areaGiving))  //赠送面积
            mDataBind.mTvHouseToward.setSecondText(house.houseTowardNameShow)//朝向
            mDataBind.mTvHouseModel.setSecondText(house.houseModelNameShow)//户型
            mDataBind.mTvFitmentType.setSecondText(house.fitmentTypeNameShow)//装修类型
            mDataBind.mTvFormat.setSecondText(house.formatNameShow)
            mDataBind.mTvHouseStatus.setSecondText(house.houseStatusNameShow)//房间状态
            mDataBind.mTvFitmentStatus.setSecondText(house.fitmentStatusNameShow)//装修状态
            mDataBind.mTvRemark.setSecondText(house.remark)
        }
    }

    override fun subscribe() {
        super.subscribe()
        // Using the activity as the lifecycle owner delivers updates only while it is active and
        // drops the observer when it is destroyed.
        mViewModel.houseInfo.observe(this, Observer { bindHouseDetail(it) })

    }

}
