/*
 * Shows one payment plan of a task together with its report records. The launcher passes a plan id
 * and a task bean. initView reads both and wires one adapter to each of two RecyclerViews.
 * initData draws the task header and asks PaymentPlanViewModel for the plan detail. The detail
 * arrives through the LiveData observed in subscribe, and onPlanDetailLoaded splits it between the
 * two adapters.
 */
package com.belmemex.wnyg.main.service.feecollection.company.plan.detail

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.PaymentPlanDetailBinding
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskDetailBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskPlanDetailBean
import com.belmemex.wnyg.extension.setRoundedBackground as setRoundBackground
import com.belmemex.wnyg.main.service.feecollection.company.plan.PaymentPlanAdapter
import com.belmemex.wnyg.main.service.feecollection.company.plan.PaymentPlanViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionCompanyPaymentPlanDetailActivity :
    BindingActivity<PaymentPlanDetailBinding>() {
    companion object Launcher {
        /**
         * Both extra keys must match those read in initView. The plan id drives the detail
         * request, and the bean only feeds the header.
         */
        fun start(act: Activity, planId: String, taskBean: FeeCollectionCompanyTaskDetailBean) {
            act.apply {
                startActivity(
                    Intent(
                        act,
                        FeeCollectionCompanyPaymentPlanDetailActivity::class.java
                    ).apply {
                        putExtra("key_id", planId)
                        putExtra("key_bean", taskBean)
                    })
            }
        }
    }

    private val mViewModel by viewModel<PaymentPlanViewModel>()
    /**
     * Both adapters are assigned in initView, and any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mReportAdapter: ReportRecordAdapter
    private lateinit var mPlanAdapter: PaymentPlanAdapter
    private var taskBean: FeeCollectionCompanyTaskDetailBean? = null
    private var planId: String? = null

    override fun initView() {

        taskBean = intent?.getSerializableExtra("key_bean") as FeeCollectionCompanyTaskDetailBean?
        planId = intent?.getStringExtra("key_id")

        mDataBind.apply {
            rvPaymentPlan.layoutManager = LinearLayoutManager(this@FeeCollectionCompanyPaymentPlanDetailActivity)
            mPlanAdapter = PaymentPlanAdapter(true).apply {
                rvPaymentPlan.adapter = this
            }

            rvReportRecord.layoutManager = LinearLayoutManager(this@FeeCollectionCompanyPaymentPlanDetailActivity)
            mReportAdapter = ReportRecordAdapter().apply {
                rvReportRecord.adapter = this
            }
        }
    }

    override fun initData() {
        super.initData()

        taskBean?.let {
            mDataBind.mTaskLevelInfo.apply {
                mLLTaskStatusRootView.setRoundBackground(it.getTaskLevelBgColor(this@FeeCollectionCompanyPaymentPlanDetailActivity), 4f)
                tvTaskName.text = it.taskName
                tvLevel.text = it.levelName
            }
        }

        // 获取计划详情
        fetchPlanDetail()
    }

    private fun fetchPlanDetail() {
        // An empty or missing id sends no request, so nothing reaches the observer and both lists
        // stay as set up in initView.
        if (!TextUtils.isEmpty(planId)) {
            // orEmpty only satisfies the non-null parameter, because the check above has already
            // ruled out null.
            mViewModel.requestPlanDetail(planId.orEmpty())
        }
    }

    override val viewModel: PaymentPlanViewModel
        get() = mViewModel

    override fun subscribe() {
        super.subscribe()

        //计划详情
        mViewModel.getPlanDetailLiveData().observe(this) {
            // Every emission is passed on, and a null detail is ignored inside onPlanDetailLoaded.
            onPlanDetailLoaded(it)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_fee_collection_company_payment_plan_detail

    private fun showEmptyReportView() {
        // The placeholder is built in code with a fixed height of 80dp, converted to pixels by
        // SizeUtils, and centered grey text.
        val emptyView = TextView(this).apply {
            this.text = "暂无数据"
            setTextColor(ContextCompat.getColor(this@FeeCollectionCompanyPaymentPlanDetailActivity, R.color.colorDADCE5))
            textSize = 13f
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                height = SizeUtils.dp2px(80f)
            }
        }
        mReportAdapter.setEmptyView(emptyView)
    }

    // 计划详情和上报列表
    private fun onPlanDetailLoaded(detail: FeeCollectionCompanyTaskPlanDetailBean?) {
        // A null detail changes neither list.
        detail?.apply {
            // The detail holds at most one plan, which is wrapped in a one-item list. When it is
            // absent, the plan list is left untouched.
            contractReturnedPlanVo?.let {
                mPlanAdapter.setList(mutableListOf(it))
            }

            // Both null and an empty list of reports lead to the placeholder instead of setList.
            if (reportRecordVos.isNullOrEmpty()) {
                showEmptyReportView()
            } else {
                mReportAdapter.setList(reportRecordVos)
            }
        }
    }
}
