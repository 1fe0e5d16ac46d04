/*
 * Shows one weekly report that was already submitted, using the plan record passed in the
 * launching Intent; start() is the entry point that packs the record as an extra. initView reads
 * that record back, shows a "reported this week" toast and fills the content, expected fee,
 * expected date and character counter. The view model is only injected and exposed to the base
 * class.
 */
package com.belmemex.wnyg.main.service.feecollection.company.report.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import com.pelmeza.basecore.utils.MoneyUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityFeeCollectionCompanyTaskWeekReportDetailBinding
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskPlanRecordBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.feecollection.company.report.FeeCollectionCompanyTaskWeekReportViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 服务-缴费服务-公司-查看自己具体某个周的周报
 */
class FeeCollectionCompanyTaskWeekReportDetailActivity :
    BindingActivity<ActivityFeeCollectionCompanyTaskWeekReportDetailBinding>() {

    private val weekReportViewModel by viewModel<FeeCollectionCompanyTaskWeekReportViewModel>()

    private var planRecord: FeeCollectionCompanyTaskPlanRecordBean? = null

    override fun getLayoutId(): Int = R.layout.activity_fee_collection_company_task_week_report_detail

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // With no extra present the record stays null, so the also block is skipped and the fields
        // keep their layout defaults.
        planRecord = intent?.getSerializableExtra(KEY_BEAN) as FeeCollectionCompanyTaskPlanRecordBean?
        ToastUtils.showToast("本周已汇报")
        val ui: ActivityFeeCollectionCompanyTaskWeekReportDetailBinding = mDataBind
        planRecord?.also {
            ui.mTvContent.text = it.content
            // A null fee is formatted as "0.00" instead of passing null to formatMoney.
            ui.mTvExpectReturnedFee.text = MoneyUtils.formatMoney(it.expectReturnedFee ?: "0.00")
            ui.mTvExpectReturnedDate.text = it.expectReturnedDate
            // The counter shows the content length over the 500 limit, e.g. 120 characters gives
            // "120/500"; null content counts as 0.
            ui.mTvContentCount.text = "${(it.content ?: "").length}/500"
        }
    }

    override val viewModel: FeeCollectionCompanyTaskWeekReportViewModel get() = weekReportViewModel

    companion object {
        private const val KEY_BEAN: String = "key_bean"

        /**
         * The bean is stored under KEY_BEAN, the same key initView reads it back with.
         */
        fun start(act: Activity, body: FeeCollectionCompanyTaskPlanRecordBean) {
            val intent = Intent(act, FeeCollectionCompanyTaskWeekReportDetailActivity::class.java)
            intent.putExtra(KEY_BEAN, body)
            act.startActivity(intent)
        }
    }
}
