/*
 * Shows subsidy details for the month before the current one. initView writes that month into the
 * view model's shared request and places SubsidyListFragment in the container. initData sends the
 * same request to load the detail. subscribe then fills the header and statistics whenever the
 * detail or the claimed-order count changes. The detail request carries whatever months the
 * request holds when fetchDetail runs, so it matches the list month only if initView has already
 * written them.
 */
package com.taltatix.ticket.feature.subsidy

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View

import app.ui.base.activity.BindingActivity
import app.ui.helper.setSafeClickListener

import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.TicketResourceIds
import com.taltatix.ticket.databinding.BaseTicketCollapsingBinding
import com.taltatix.ticket.entity.response.TicketOrderSubsidyDetailBean
import com.taltatix.ticket.feature.subsidy.fragment.SubsidyListFragment
import com.taltatix.ticket.feature.subsidy.hisotry.TicketSubsidyHistoryRecordActivity
import com.pelmeza.basecore.util.DateUtils2
import com.pelmeza.basecore.util.StringFormatter
import com.xiaojinzi.component.anno.RouterAnno

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Date

@RouterAnno(path = "TicketSubsidyDetailActivity")
class TicketSubsidyDetailActivity : BindingActivity<BaseTicketCollapsingBinding>() {

    private val subsidyViewModel: TicketSubsidyViewModel by viewModel()
    private fun obtainViewModel(): TicketSubsidyViewModel = subsidyViewModel

    override val viewModel: TicketSubsidyViewModel
        get() = obtainViewModel()


    override fun getLayoutId(): Int = LayoutIds.activityTicketSubsidyDetail

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()

        fetchDetail()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Steps back one month from today, so if today falls in month 3, curMonth becomes 3 - 1 =
        // 2 and curYear is the year of that earlier date.
        val lastMonth = DateUtils2.offsetMonth("yyyy-MM-dd", -1, Date())
        val curMonth = DateUtils2.getMonth(lastMonth)
        val curYear = DateUtils2.getYear(lastMonth)
        // Pads the month to two digits so monthDate has the form year-MM; month 2 becomes "02",
        // and month 11 stays "11".
        val monthStr = String.format("%02d", curMonth)
        val monthDate = "$curYear-$monthStr"
        // Start and end are set to the same value, so the request covers exactly one month. The
        // safe calls do nothing if the request has been cleared.
        obtainViewModel().requestLiveData.value?.startMonth = monthDate
        obtainViewModel().requestLiveData.value?.endMonth = monthDate

        supportFragmentManager.beginTransaction().replace(TicketResourceIds.fragmentContainer, SubsidyListFragment.create()).commit()

        // These labels show the computed month until a detail arrives, and bindDetail then
        // replaces them with the month from the response.
        setMonthLabels(curMonth.toString())

        mDataBind.titleLayout.getTvRight().setSafeClickListener(this::openHistory)
    }

    @SuppressLint("SetTextI18n")
    override fun subscribe() {
        super.subscribe()

        // onDetailChanged ignores its argument and bindDetail re-reads detailLiveData, so both see
        // the same value.
        obtainViewModel().detailLiveData.observe(this, this::onDetailChanged)
        obtainViewModel().countLiveData.observe(this, this::onClaimCountChanged)
    }

    private fun fetchDetail() {
        val requestBean = obtainViewModel().requestLiveData.value
        // With no request bean, no call is made and the screen keeps its initial labels.
        if (requestBean != null) {
            obtainViewModel().loadDetail(requestBean)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetail() {
        val responseBean = obtainViewModel().detailLiveData.value
        if (responseBean != null) {
            mDataBind.apply {
                setMonthLabels(responseBean.getMonth())

                // A missing amount is formatted as "0" rather than left blank.
                headerText.text = StringFormatter.formatPrice(responseBean.amount ?: "0")

                // Name and phone are joined by two spaces, and a missing part becomes empty text.
                codeText.text = "${responseBean.staffName ?: ""}  ${responseBean.staffPhone ?: ""}"
                valueText.text = responseBean.staffPositions ?: ""

                // Missing statistics show "-" so a blank field is not mistaken for a zero value.
                typeText.text = responseBean.satisfactionOrderCount ?: "-"
                levelText.text = responseBean.staffSatisfactionRate ?: "-"

                tagText.text = responseBean.perCapitaOrderCount ?: "-"
                noteText.text = responseBean.companySatisfactionRate ?: "-"
            }
        }
    }

    private fun openHistory(view: View) {
        startActivity(Intent(this, TicketSubsidyHistoryRecordActivity::class.java))
    }

    @SuppressLint("SetTextI18n")
    private fun setMonthLabels(month: String?) {
        mDataBind.amountText.text = month + "月份补贴金额"
        mDataBind.countText.text = month + "月工单补贴"
    }


    private fun onDetailChanged(bean: TicketOrderSubsidyDetailBean?) {
        bindDetail()
    }

    private fun onClaimCountChanged(count: Int?) {
        // The count comes from the first page of the list request, and it shows 0 until that page
        // succeeds.
        mDataBind.stateText.text = "领取补贴 ${count ?: 0} 单"
    }
}
