/*
 * Screen for subsidy history: it holds the order list fragment, a search box for order numbers, a
 * month picker and a summary header. initView adds the fragment, sets the selection to the
 * previous month and writes that month into the request held in the view model. initData starts
 * the summary load. subscribe fills the header and handles search results. Typed text goes to
 * viewModel.searchChange. The searchInputResultValue observer then calls search, which stores
 * orderNo and reloads the fragment at page 1. Month picks update the request the same way before
 * the reload.
 */
package com.taltatix.ticket.feature.subsidy.hisotry

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import app.ui.base.activity.BindingActivity
import com.taltatix.baseui.widget.wheelpicker.DatePickerHelper
import com.taltatix.baseui.widget.wheelpicker.entity.DateEntity
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.TicketResourceIds
import com.taltatix.ticket.databinding.OrderDetailCollapsingBinding
import com.taltatix.ticket.entity.request.TicketOrderSubsidyRequest
import com.taltatix.ticket.feature.subsidy.TicketSubsidyViewModel
import com.taltatix.ticket.feature.subsidy.fragment.SubsidyListFragment
import com.pelmeza.basecore.entity.YMDHMSBean
import com.pelmeza.basecore.entity.YearMonthDay
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.util.DateUtils2
import com.pelmeza.basecore.util.StringFormatter
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class TicketSubsidyHistoryRecordActivity : BindingActivity<OrderDetailCollapsingBinding>(), View.OnClickListener {
    /**
     * This holds the month before the current one, worked out in initView, and serves as the first
     * selection.
     */
    private lateinit var mLastMonth: YearMonthDay
    // view model bound to this activity, resolved on first use
    override val viewModel: TicketSubsidyViewModel by viewModel()

    /**
     * Created in initView; search and month changes reload the list through it.
     */
    private lateinit var mFragment: SubsidyListFragment

    /**
     * This is the month currently written into the request. The picker sets only its year and
     * month.
     */
    private lateinit var mSelectedYearMonth :YearMonthDay

    override fun getLayoutId(): Int {
        return LayoutIds.activityTicketSubsidyHistoryRecord
    }

    override fun initData() {
        super.initData()
        loadInitialOrders()
    }

    private fun loadInitialOrders() {
        // The summary load starts from a new default request object; no fields are set on it here.
        viewModel.loadDetail(TicketOrderSubsidyRequest())
    }

    override fun initView() {
        mFragment = SubsidyListFragment.create()
        // The fragment is put into the container once; later changes reach it only through
        // refreshList.
        supportFragmentManager.beginTransaction()
            .replace(TicketResourceIds.fragmentContainer, mFragment)
            .commit()

        mDataBind.searchInput.run {
            hint = "输入工单编号搜索"
            // Every editor action returns true, so each one is consumed. Only the search action
            // runs a search, with the text trimmed.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(text.toString().trim())
                }
                true
            }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Every edit is sent on; the observer in subscribe decides whether a search
                    // should run.
                    viewModel.searchChange(this@run.textString())
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }
      // This steps back one month from today. For example, today in month 3 gives month 2 of the
      // same year.
      val monthDate =  DateUtils2.offsetMonth("yyyy-MM-dd",-1, Date())
        mLastMonth  = YearMonthDay(year = DateUtils2.getYear(monthDate), month = DateFormatUtils.monthOf(monthDate))

        mSelectedYearMonth = mLastMonth
        showYearMonth()
    }

    @SuppressLint("SetTextI18n")
    private fun showYearMonth() {
        // The header pads the month to two digits (7 shows as 07). The second label shows it
        // without padding.
        mDataBind.labelFour.text ="${mSelectedYearMonth.year}年${String.format("%02d",mSelectedYearMonth.month)}月"
        val startEndDate = "${mSelectedYearMonth.year}-${String.format("%02d",mSelectedYearMonth.month)}"
        mDataBind.labelFive.text="${mSelectedYearMonth.month}月工单补贴"
        // Start and end get the same "year-MM" value, so the request covers exactly one month. The
        // writes are skipped when the request has no value.
        viewModel.requestLiveData.value?.startMonth = startEndDate
        viewModel.requestLiveData.value?.endMonth = startEndDate

    }

    private fun search(key: String) {
        // The key is stored on the shared request before the reload, so loadData picks it up.
        viewModel.requestLiveData.value?.orderNo = key
        mFragment.refreshList()
    }

    override fun onClick(v: View) {
        when(v.id){
            TicketResourceIds.selectMonthView ->{
                var start = DateEntity.yearOnFuture(-50)
                var end = DateEntity.monthOnFuture(-1)
                // The picker opens on the current selection. The day given back to the callback is
                // not used.
                DatePickerHelper.showDatePicker(this
                                                , "选择月份"
                                                , start
                                                , end
                                                , DatePickerHelper.toDateOnlyEntity(YMDHMSBean(mSelectedYearMonth.year,mSelectedYearMonth.month,mSelectedYearMonth.day)).date
                                                , 1
                ) { year, month, day ->
                    mSelectedYearMonth = YearMonthDay(year = year.toInt(), month = month.toInt())
                    // Labels and request are updated before the refresh, so the reload uses the
                    // new month.
                    showYearMonth()
                    mFragment.refreshList()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun subscribe() {
        super.subscribe()
        viewModel.searchInputResultValue.observe(this) {
            val sameKey = viewModel.requestLiveData.value?.orderNo
            // When both values are empty, the observer returns without reloading, for example on
            // the first empty emission.
            if (it.isNullOrEmpty() && sameKey.isNullOrEmpty()) {
                return@observe
            }
            // A search runs only when the key differs from the stored orderNo. Clearing the box
            // after searching "A1" gives "" against "A1", so search("") clears the filter.
            if (!TextUtils.equals(it, sameKey)) {
                search(it)
            }
        }
        viewModel.detailLiveData.observe(this){
            showSummary()
        }
        viewModel.countLiveData.observe(this){
            // A null count shows as 0.
            mDataBind.labelSix.text ="领取补贴 ${it?:0} 单"
        }
    }


    @SuppressLint("SetTextI18n")
    private fun showSummary() {
        // Nothing is shown until a summary has loaded.
        val summaryBean = viewModel.detailLiveData.value ?:return
        mDataBind.run {
            labelTwo.text = StringFormatter.formatPrice(summaryBean.totalAmount?:"0.0")
            // Name and phone are joined by two spaces. A missing part shows as blank.
            labelSeven.text = (summaryBean.staffName?:"")+"  "+(summaryBean.staffPhone?:"")
            labelEight.text =summaryBean.staffPositions?:""

        }
    }



}
