/*
 * Lets the user mark why a fee-collection task is in arrears by loading arrears categories,
 * letting one be ticked, loading that category's reasons and submitting the ticked choices with a
 * remark. Categories and reasons come from the view model's LiveData and are shown as tag lists.
 * Tag taps write checkState straight onto those same beans, which submit later reads back through
 * categories() and reasons(). initView must attach the house user-info fragment before submit
 * runs, since submit checks that fragment first. A successful submit posts two refresh events and
 * closes the screen.
 */
package com.belmemex.wnyg.main.service.feecollection.task.markreason

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.EditTextUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.FeeCollectionMarkReasonBinding
import com.belmemex.wnyg.entity.request.FeeCollectionMarkReasonBody
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.feecollection.house.userinfo.HouseUserInfoFragment
import com.belmemex.wnyg.main.service.feecollection.task.markreason.adapter.MarkReasonAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 标记原因
 */
class FeeCollectionMarkReasonActivity : BindingActivity<FeeCollectionMarkReasonBinding>(),
    View.OnClickListener {

    /**
     * Read from the intent in initView. taskId must be non-empty for submit to go ahead, and
     * levelId is null when the starter received an empty string.
     */
    private var taskId: String? = null
    private var houseId: String? = null
    private var levelId: String? = null
    /**
     * Assigned in initView. submit refuses to continue until this fragment reports its information
     * complete.
     */
    private lateinit var mHouseUserInfoFragment: HouseUserInfoFragment

    private val mViewModel by viewModel<FeeCollectionMarkReasonViewModel>()

    companion object Starter {
        /**
         * @param act 启动Activity
         * @param taskId 任务id
         * @param houseId 房子id
         * @param levelId 为空字符串时不传递
         */
        fun start(act: Activity, taskId: String, houseId: String, levelId: String) {
            val intent = Intent(act, FeeCollectionMarkReasonActivity::class.java)
            intent.putExtra("key_id", taskId)
            intent.putExtra("key_house_id", houseId)
            // An empty levelId leaves the extra out, so initView reads null and loadReasons later
            // receives an empty string.
            if (!TextUtils.isEmpty(levelId)) {
                intent.putExtra("key_level_id", levelId)
            }
            act.startActivity(intent)
        }

    }

    /**
     * Shows the reasons in the second-stage view. The adapter gets only the names, mapped in list
     * order with null names shown as empty, so tag index i toggles checkState on the bean at the
     * same index.
     */
    private fun setupCategoryTags(list: List<NameAndValueBean>) {
        mDataBind.taskSecondStageDesRl.setAdapter(MarkReasonAdapter(
            list.map { it.name ?: "" },
            layoutInflater,
            object : MarkReasonAdapter.OnItemCheckedListener {
                override fun onItemChecked(i: Int, isChecked: Boolean) {
                    list[i].checkState = isChecked
                }
            })
        )
    }


    /**
     * Shows the categories in the classification view, matched to the beans by index as above.
     */
    private fun setupReasonTags(list: List<NameAndValueBean>) {
        mDataBind.taskSecondClassificationRl.setAdapter(
            MarkReasonAdapter(
                list.map { it.name ?: "" },
                layoutInflater,
                object : MarkReasonAdapter.OnItemCheckedListener {
                    override fun onItemChecked(i: Int, isChecked: Boolean) {
                        list[i].checkState = isChecked
                        // Ticking a category fetches its reasons, which arrive through
                        // onReasonsLoaded. Unticking clears every loaded reason's checkState and
                        // empties the reason tags, so reasons of a deselected category are not
                        // submitted.
                        if (isChecked) {
                            val nameAndValueBean = list[i]
                            mViewModel.loadReasons(
                                nameAndValueBean.value,
                                levelId ?: ""
                            )
                        } else {
                            mViewModel.reasons().value?.forEach { it.checkState = false }
                            setupCategoryTags(mutableListOf())
                        }
                    }
                })
        )
    }

    private fun submit() {
        // Checks run in this order and stop at the first failure, so the user sees one message at
        // a time: profile, category, reasons, remark, then task id.
        if (!mHouseUserInfoFragment.isInfoComplete()) {
            ToastUtils.show("请先维护房产业户信息")
            return
        }
        // Only the first ticked category is sent, while every ticked reason's value is sent in
        // list order.
        val reasonCategoryId = mViewModel.categories().value?.firstOrNull { it.checkState }
        val reasonIds = mViewModel.reasons().value?.filter { it.checkState }
        if (reasonCategoryId == null) {
            ToastUtils.show("请选择欠费类型")
            return
        }
        if (reasonIds.isNullOrEmpty()) {
            ToastUtils.show("请选择欠费原因")
            return
        }
        val desc = EditTextUtils.getInputText(mDataBind.mEtRemark)
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.show("请填写具体欠费原因")
            return
        }
        if (TextUtils.isEmpty(taskId)) {
            ToastUtils.show("参数错误，任务id为空")
            return
        }
        try {
            mViewModel.submitMarkReason(
                FeeCollectionMarkReasonBody().apply {
                    this.taskId = this@FeeCollectionMarkReasonActivity.taskId
                    this.reasonDescribe = desc
                    this.reasonCategoryId = reasonCategoryId.value
                    this.reasonIds = reasonIds.map { it.value }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onCategoriesLoaded(list: List<NameAndValueBean>?) {
        if (list.isNullOrEmpty()) {
            ToastUtils.show("未配置欠费原因分类，请联系管理员")
        } else {
            // The list is the LiveData's current value, so checkState set by tag taps is what
            // submit finds through categories().value.
            setupReasonTags(list)
        }
    }

    private fun onReasonsLoaded(list: List<NameAndValueBean>?) {
        // A null result clears the reason tags.
        setupCategoryTags(list ?: ArrayList())
    }

    private fun onSubmitResult(b: Boolean?) {
        // Only a true result acts. A false or null result leaves the screen open with no message
        // from this method.
        if (b == true) {
            ToastUtils.show("提交成功")
            // The payloads are empty strings, so these channels only signal listeners to refresh.
            LiveEventBus.get("channel_fee_collection_refresh_task", String::class.java).post("")
            LiveEventBus.get("channel_fee_collection_refresh_call_history", String::class.java).post("")
            finish()
        }
    }

    override fun subscribe() {
        super.subscribe()
        mViewModel.categories().observe(this, this::onCategoriesLoaded)
        mViewModel.reasons().observe(this, this::onReasonsLoaded)
        mViewModel.submitResult().observe(this, this::onSubmitResult)
    }

    override val viewModel: FeeCollectionMarkReasonViewModel get() {
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fee_collection_mark_reason
    }

    override fun initData() {
        super.initData()
        mViewModel.loadCategories()
    }

    override fun initView() {
        taskId = intent?.getStringExtra("key_id")
        houseId = intent?.getStringExtra("key_house_id")
        levelId = intent?.getStringExtra("key_level_id")
        // A missing house id is passed to the fragment as an empty string.
        mHouseUserInfoFragment = HouseUserInfoFragment.newInstance(houseId ?: "")
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, mHouseUserInfoFragment).commit()
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.tv_submit -> {
                submit()
            }
        }
    }

}
