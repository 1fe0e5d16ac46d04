/*
 * Shows the payment plans of one collection task. The launcher passes a task bean as a
 * serializable extra. initView stores the bean and its taskId in the Koin-provided
 * PaymentPlanViewModel and places a PaymentPlanListFragment in fl_container. initData fills the
 * task header from the same bean.
 */
package com.belmemex.wnyg.main.service.feecollection.company.plan

import android.app.Activity
import android.content.Intent
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.ActivityFeeCollectionCompanyHistoryTaskBinding
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskDetailBean
import com.belmemex.wnyg.extension.setRoundedBackground as setRoundBackground
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionCompanyTaskPaymentPlanListActivity :
    BindingActivity<ActivityFeeCollectionCompanyHistoryTaskBinding>() {
    companion object Launcher {
        fun start(act: Activity, taskBean: FeeCollectionCompanyTaskDetailBean) {
            act.apply {
                startActivity(
                    Intent(
                        act,
                        FeeCollectionCompanyTaskPaymentPlanListActivity::class.java
                    ).apply {
                        // The key "key_bean" must match the one read in initView, or the activity
                        // receives no bean.
                        putExtra("key_bean", taskBean)
                    })
            }
        }
    }

    private val mViewModel by viewModel<PaymentPlanViewModel>()

    override fun initView() {
        // The cast is to a nullable type, so a missing extra yields null rather than throwing, and
        // the view model then holds null.
        mViewModel.setTaskBean(intent?.getSerializableExtra("key_bean") as FeeCollectionCompanyTaskDetailBean?)
        // The id comes from the bean just stored, so it is null whenever the bean is.
        mViewModel.setTaskId(mViewModel.getTaskBean()?.taskId)

        mDataBind.apply {
            titleBar.setTitle("回款计划")

            // replace, not add, keeps a single list fragment in fl_container.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, PaymentPlanListFragment())
                .commit()
        }
    }

    override fun initData() {
        super.initData()
        // Without a bean the header keeps its layout defaults.
        mViewModel.getTaskBean()?.let {
            mDataBind.mTaskLevelInfo.apply {
                mLLTaskStatusRootView.setRoundBackground(it.getTaskLevelBgColor(this@FeeCollectionCompanyTaskPaymentPlanListActivity), 4f)
                tvTaskName.text = it.taskName
                tvLevel.text = it.levelName
            }
        }
    }

    override val viewModel: PaymentPlanViewModel
        get() = mViewModel

    override fun getLayoutId(): Int = R.layout.activity_fee_collection_company_history_task
}
