/*
 * Shows the house header of one fee-collection task and hosts a call-history list fragment for it.
 * The house bean passed through start() fills the header at once. When that bean has no levelName,
 * the detail view model is asked for the full task detail. Its observed result is copied into a
 * fresh house bean, which replaces houseInfo and redraws the header. The base class sees the list
 * view model through viewModel.
 */
package com.belmemex.wnyg.main.service.feecollection.task.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.pelmeza.basecore.utils.BeanCopyUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityFeeCollectionTaskCalledHistoryBinding
import com.belmemex.wnyg.entity.local.FeeCollectionTaskHouseInfoBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskDetailBean
import com.belmemex.wnyg.main.service.feecollection.task.detail.history.CalledHistoryFragment
import com.belmemex.wnyg.main.service.feecollection.task.detail.viewmodel.CalledHistoryListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 拨打电话历史记录页面
 */
class FeeCollectionTaskCalledHistoryActivity : BindingActivity<ActivityFeeCollectionTaskCalledHistoryBinding>() {

    companion object {
        /**
         * The bean travels under "key_bean" as a Serializable extra, and initView reads it back
         * with the same key, so both places must change together.
         */
        fun start(act: Activity, taskBean: FeeCollectionTaskHouseInfoBean) {
            val intent = Intent(act, FeeCollectionTaskCalledHistoryActivity::class.java)
            intent.putExtra("key_bean", taskBean)
            act.startActivity(intent)
        }
    }

    private val listViewModel: CalledHistoryListViewModel by viewModel()

    private val detailViewModel: CalledHistoryDetailViewModel by viewModel()

    private var houseInfo: FeeCollectionTaskHouseInfoBean? = null

    @SuppressLint("SetTextI18n")
    override fun initView() {
        houseInfo = intent?.getSerializableExtra("key_bean") as FeeCollectionTaskHouseInfoBean?
        houseInfo?.let {
            mDataBind.hiView.setDataInfo(it)
            // An empty levelName is taken to mean the header data is incomplete, so the detail is
            // fetched. A null taskId is sent as "".
            if (TextUtils.isEmpty(it.levelName)) {
                detailViewModel.requestTaskDetail(it.taskId ?: "")
            }
        }
        // The fragment is attached even when no bean arrived; in that case it gets "" as the task
        // id.
        supportFragmentManager.beginTransaction().replace(R.id.frameLayout, CalledHistoryFragment.newInstance(houseInfo?.taskId ?: "")).commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fee_collection_task_called_history
    }

    override val viewModel: CalledHistoryListViewModel get() {
        return listViewModel
    }

    override fun subscribe() {
        super.subscribe()
        // Every detail emission rebuilds the header, so a later reload overwrites whatever the
        // intent bean showed.
        detailViewModel.taskDetail.observe(this, Observer {
            updateView(it)
        })
    }

    private fun updateView(feeCollectionTaskDetailBean: FeeCollectionTaskDetailBean) {
        // Only properties the two bean types share are copied into a new object. Header fields
        // missing from the detail bean stay at their defaults rather than keeping the intent
        // values.
        val bean = FeeCollectionTaskHouseInfoBean()
        BeanCopyUtils.copyProperties(feeCollectionTaskDetailBean, bean)
        houseInfo = bean

        mDataBind.hiView.setDataInfo(bean)
    }
}
