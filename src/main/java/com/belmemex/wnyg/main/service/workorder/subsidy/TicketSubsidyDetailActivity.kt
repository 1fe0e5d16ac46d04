/*
 * Shows a staff member's work-order subsidy summary for one month. initView writes the previous
 * month as both start and end month into the ViewModel's shared request parameter and mounts the
 * fragment from SubsidyFragmentFactory. refreshSubsidy then loads the detail with that parameter.
 * Observers bind the detail fields and the received-subsidy count to the layout, and the header's
 * right button opens the history record screen.
 */
package com.belmemex.wnyg.main.service.workorder.subsidy

import android.annotation.SuppressLint
import android.content.Intent
import com.pelmeza.basecore.utils.MoneyUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.TicketSubsidyDetailBinding
import com.belmemex.wnyg.extension.setDebouncedClickListener as click
import com.belmemex.wnyg.main.service.workorder.subsidy.fragment.SubsidyFragmentFactory
import com.belmemex.wnyg.main.service.workorder.subsidy.hisotry.TicketSubsidyHistoryRecordActivity
import com.belmemex.wnyg.utils.DateUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class TicketSubsidyDetailActivity : BaseActivity<TicketSubsidyDetailBinding>() {
    private val mViewModel: TicketSubsidyViewModel by viewModel()

    override fun getViewModel(): TicketSubsidyViewModel = mViewModel

    override fun getLayoutId(): Int = R.layout.activity_ticket_subsidy_detail

    private fun refreshSubsidy() {
        // 使用最新的参数
        mViewModel.requestParam.value?.let {
            mViewModel.loadSubsidyDetail(it)
        }
    }

    override fun initData() {
        super.initData()
        refreshSubsidy()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Steps back one month from today and rebuilds a year-month string, for example month 7
        // becomes "07" through %02d. The same value serves as start and end, so the query covers a
        // single month, and it must be written before refreshSubsidy reads it.
        val lastMonth = DateUtils.addMonths("yyyy-MM-dd", -1, Date())
        val month = DateUtils.getMonth(lastMonth)
        val year = DateUtils.getYear(lastMonth)
        val selectedMonth = "${year}-${String.format("%02d", month)}"
        mViewModel.requestParam.value?.startMonth = selectedMonth
        mViewModel.requestParam.value?.endMonth = selectedMonth
        val fragment = SubsidyFragmentFactory.newInstance()

        supportFragmentManager
            .m()
            .r(R.id.fcv_container, fragment)
            .j()
        // These are temporary titles built from the local month number; bindDetail replaces them
        // with the month text returned in the detail.
        setMonthTitles(month.toString())
        mDataBind.headerSubsidyDetail.tvRight.click {
            startActivity(Intent(this, TicketSubsidyHistoryRecordActivity::class.java))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setMonthTitles(month: String?) {
        mDataBind.tvMonthSubsidyAmount.text = "$month月份补贴金额"
        mDataBind.tvMonthSubsidyTitle.text = "$month月工单补贴"
    }

    @SuppressLint("SetTextI18n")
    override fun subscribe() {
        super.subscribe()
        mViewModel.subsidyDetail.observe(this) {
            bindDetail()
        }
        mViewModel.receiveCount.observe(this) {
            // A null count is shown as 0.
            mDataBind.tvBottomCount.text = "领取补贴 ${it ?: 0} 单"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetail() {
        val data = mViewModel.subsidyDetail.value ?: return
        setMonthTitles(data.month)
        // A missing amount is formatted as "0", and missing counts or rates below show "-".
        mDataBind.tvSubsidyAmount.text = MoneyUtils.format(data.amount ?: "0")
        mDataBind.tvPersonNameContacts.text =
            (data.staffName.orEmpty()) + "  " + (data.staffPhone.orEmpty())
        mDataBind.tvDepartmentNameStaff.text = data.staffPositions.orEmpty()
        mDataBind.tvMonthOrderNum.text = data.satisfactionOrderCount ?: "-"
        mDataBind.tvPersonalSatisfactionRate.text = data.staffSatisfactionRate ?: "-"
        mDataBind.tvMonthAverageOrderNum.text = data.perCapitaOrderCount ?: "-"
        mDataBind.tvAverageSatisfactionRate.text = data.companySatisfactionRate ?: "-"
    }
}
