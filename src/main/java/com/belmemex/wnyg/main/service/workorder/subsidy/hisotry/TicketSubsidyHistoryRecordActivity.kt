/*
 * Runs the monthly subsidy history screen: a TicketSubsidyListFragment placed in
 * fragment_container, an order-number search box, a month picker and a header bound to the view
 * model's detail and count. The chosen month and the searched order number are written into the
 * view model's requestLiveData value, and then the fragment's reloadList is called. Typed text
 * goes to mViewModel.search, and the searchText observer passes it on only when it differs from
 * the order number already stored. initData starts the first load through queryList with a new
 * TicketOrderSubsidyRequest.
 */
package com.belmemex.wnyg.main.service.workorder.subsidy.hisotry

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.pelmeza.basecore.ext.textValue
import com.pelmeza.basecore.util.DateUtils2
import com.pelmeza.basecore.utils.AmountUtils
import com.pelmeza.basecore.utils.TimeUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.base.activity.BaseDataBindVMActivity
import com.belmemex.wnyg.databinding.ActivityTicketSubsidyHistoryRecordBinding
import com.belmemex.wnyg.entity.request.TicketOrderSubsidyRequest
import com.taltatix.ticket.feature.subsidy.TicketSubsidyViewModel
import com.belmemex.wnyg.main.service.workorder.subsidy.fragment.TicketSubsidyListFragment
import com.belmemex.wnyg.utils.DateUtil
import com.belmemex.wnyg.widget.picker.PickerHelper
import com.belmemex.wnyg.widget.picker.YearMonthItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class TicketSubsidyHistoryRecordActivity : BaseDataBindVMActivity<
        ActivityTicketSubsidyHistoryRecordBinding>(), View.OnClickListener {
    private val mViewModel: TicketSubsidyViewModel by viewModel()

    /**
     * Month shown in the header and written to the request; it starts equal to mLastMonth and
     * changes only through the picker.
     */
    private lateinit var mSelectedYearMonth: YearMonthItem
    /**
     * Last month at screen start; it is passed to the picker next to the empty YearMonthItem.
     */
    private lateinit var mLastMonth: YearMonthItem

    /**
     * Kept so the month picker and the search can call reloadList on the same instance that was
     * added in initView.
     */
    private lateinit var mFragment: TicketSubsidyListFragment

    override fun getLayoutId(): Int = R.layout.activity_ticket_subsidy_history_record

    override fun initView() {
        mFragment = TicketSubsidyListFragment.newInstance()
        supportFragmentManager.m().apply {
            r(R.id.fragment_container, mFragment)
        }.j()

        val editText = binding.topSearchView.editText
        editText.hint = "输入工单编号搜索"
        // The listener returns true for every action, but only the search action reads the box;
        // the text is trimmed first.
        editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchByOrderNo(editText.text.toString().trim())
            }

            return@setOnEditorActionListener true
        }

        editText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit forwards the full current text, so clearing the box also sends an empty
            // value through searchText.
            override fun afterTextChanged(s: Editable?) {
                mViewModel.search(editText.textValue())
            }

        })
        //默认上个月
        val monthDate = DateUtil.offsetMonth("yyyy-MM-dd", -1, Date())
        // If today is in March 2024, the offset date gives 2024 and 3, so the initial selection is
        // 2024/3.
        mLastMonth = YearMonthItem(DateUtils2.getYear(monthDate), TimeUtils.getMonth(monthDate))
        mSelectedYearMonth = mLastMonth

        // Must run after the lateinit month fields are set, since it reads mSelectedYearMonth.
        updateMonthTitles()
    }

    override fun initData() {
        super.initData()

        requestSubsidyList()
    }

    override fun getViewModel(): TicketSubsidyViewModel = mViewModel

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dateLayout -> {
                PickerHelper.show(
                    this,
                    "选择月份",
                    YearMonthItem(),
                    mLastMonth,
                    false,
                    mSelectedYearMonth,
                    { year, month ->
                        year?.let {
                            // A null year keeps the previous selection, and a null month falls
                            // back to 1; in both cases the titles are redrawn and the list
                            // reloads.
                            mSelectedYearMonth = YearMonthItem(
                                year.toInt(),
                                month?.toInt() ?: 1
                            )
                        }
                        updateMonthTitles()
                        mFragment.reloadList()
                    }
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun subscribe() {
        super.subscribe()

        mViewModel.searchText.observe(this, Observer {
            val text = mViewModel.requestLiveData.value?.orderNo

            // Both values empty means nothing to apply, so no reload happens.
            if (TextUtils.isEmpty(it) && TextUtils.isEmpty(text)) {
                return@Observer
            }

            // Reloads only when the text differs from the stored orderNo. For example, if the
            // editor action already stored "A1", the later matching "A1" from searchText does not
            // trigger a second reload.
            if (!TextUtils.equals(it, text)) {
                searchByOrderNo(it)
            }
        })

        mViewModel.subsidyDetail.observe(
            this, {
                bindDetail()
            }
        )

        mViewModel.subsidyCount.observe(
            this, {
                // A null count is shown as 0.
                binding.unredeemed.text = "领取补贴 ${it ?: 0} 单"
            })
    }

    /**
     * 请求页面补贴所需的数据
     */
    private fun requestSubsidyList() {
        mViewModel.queryList(TicketOrderSubsidyRequest())
    }

    /**
     * 补贴详情信息
     */
    @SuppressLint("SetTextI18n")
    private fun bindDetail() {
        val detail = mViewModel.subsidyDetail.value
        detail?.let {
            // A missing totalAmount is formatted as "0.0".
            binding.subsidyTicketAmount.text =
                AmountUtils.formatAmount(it.totalAmount ?: "0.0")
            binding.subsidyPerson.text = "${it.staffName ?: ""}  ${it.staffPhone
                ?: ""}"
            binding.subsidyPersonRight.text = "${it.staffPositions ?: ""}"
        }
    }

    /**
     *  按工单编号搜索
     */
    private fun searchByOrderNo(orderNo: String) {
        // The safe call means that if requestLiveData holds no value, the order number is dropped,
        // but reloadList still runs.
        mViewModel.requestLiveData.value?.orderNo = orderNo
        mFragment.reloadList()
    }

    /**
     * 将选择的年月显示到View
     */
    @SuppressLint("SetTextI18n")
    private fun updateMonthTitles() {
        // For 2024/3 the date view shows 2024, then "03", then the month suffix.
        binding.dateValue.text =
            "${mSelectedYearMonth.year()}年" + String.format(
                "%02d",
                mSelectedYearMonth.month()
            ) + "月"

        val yearMonth = "${mSelectedYearMonth.year()}-" + String.format(
            "%02d",
            mSelectedYearMonth.month()
        )

        // Unlike the date view, this title uses the unpadded month, so it shows 3, not 03.
        binding.orderTitle.text = "${mSelectedYearMonth.month()}月工单补贴"
        // Start and end both get the same value, for example "2024-03", so the request covers one
        // month.
        mViewModel.requestLiveData.value?.startMonth = yearMonth
        mViewModel.requestLiveData.value?.endMonth = yearMonth
    }
}
