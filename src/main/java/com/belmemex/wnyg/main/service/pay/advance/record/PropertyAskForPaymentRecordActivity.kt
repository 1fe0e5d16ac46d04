/*
 * Shows a payment request record list in a hosted fragment and lets the user narrow it by date
 * range and search keyword. Both filters are written into the view model's request body, and then
 * the fragment is told to reload. A date pick reloads at once. Keystrokes go through the view
 * model's keyword stream and reload from its observer. The date labels hold the only on-screen
 * copy of the chosen range, and the picker reads them back to preselect it.
 */
package com.belmemex.wnyg.main.service.pay.advance.record

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.util.DateFormatUtils as DateUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityPayCallRecordBinding
import com.belmemex.wnyg.ext.setChildClickListener
import app.ui.helper.appendTime
import com.belmemex.wnyg.widget.DateRangePickerDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

@RouterAnno(
    path = "PropertyAskForPaymentRecordActivity"
)
open class PropertyAskForPaymentRecordActivity : BindingActivity<ActivityPayCallRecordBinding>(),
    View.OnClickListener {

    private val mViewModel: AskForPaymentRecordViewModel by viewModel()

    /**
     * Stays true until the first keyword emission arrives, so that one emission is swallowed
     * instead of triggering a reload.
     */
    private var ignoreNextChange = true

    /**
     * Writes the range in two forms: the labels get the given display pattern, and the request
     * body gets yyyy-MM-dd strings passed through appendTime, with true for the start and false
     * for the end. If the request body has no value, only the labels change, but the reload still
     * runs.
     */
    private fun applyDateRange(start: Date, end: Date, pattern: String) {
        val startDate = DateUtils.formatDate(start, pattern)
        val endDate = DateUtils.formatDate(end, pattern)
        mDataBind.mTvStartDate.setText(startDate)
        mDataBind.mTvEndDate.setText(endDate)
        mDataBind.mIvClearDate.visibility =
            View.VISIBLE
        mViewModel.requestBody().value?.apply {
            val date = DateUtils.formatDate(start, "yyyy-MM-dd")
            startAt = appendTime(date, true)
        }
        mViewModel.requestBody().value?.apply {
            val date = DateUtils.formatDate(end, "yyyy-MM-dd")
            endAt = appendTime(date, false)
        }
        refreshFragment()
    }

    /**
     * With either label empty, the dialog opens with no preselected range. Otherwise both labels
     * are parsed back with the same pattern applyDateRange wrote, so the labels must only ever be
     * empty or hold text in that pattern.
     */
    private fun showDatePicker() {
        val startDateStr = mDataBind.mTvStartDate.textString()
        val endDateStr = mDataBind.mTvEndDate.textString()
        val dateType = booleanArrayOf(true, true, true, false, false, false)
        if (TextUtils.isEmpty(startDateStr) || TextUtils.isEmpty(endDateStr)) {
            DateRangePickerDialog(
                this,
                type = dateType,
                timeFormat = "yyyy年MM月dd日"
            ) { start, end ->
                applyDateRange(start, end, "yyyy年MM月dd日")
            }.showPicker()
        } else {
            val startCalendar =
                DateUtils.parseCalendar(startDateStr, "yyyy年MM月dd日")!!
            val endCalendar =
                DateUtils.parseCalendar(endDateStr, "yyyy年MM月dd日")!!
            DateRangePickerDialog(
                this,
                startCalendar,
                endCalendar,
                dateType,
                "yyyy年MM月dd日"
            ) { start, end ->
                applyDateRange(start, end, "yyyy年MM月dd日")
            }.showPicker()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_pay_call_record

    override fun initView() {
        setHideSoftWhenTouchOutside(true)
        mDataBind.mIncludeSearch.mLLChangeSearchType.visibility =
            View.GONE
        mDataBind.mIncludeSearch.searchView.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // The query is stored in the request body before updateKeyword runs, so the reload
            // started by the keyword observer already sees the new text.
            override fun afterTextChanged(s: Editable?) {
                val query = mDataBind.mIncludeSearch.searchView.text.toString()
                mViewModel.requestBody().value?.query = query
                mViewModel.updateKeyword(query)
            }
        })
        // Each tap flips the date row between shown and gone.
        mDataBind.mTitleBar.setRightClickListener {
            mDataBind.mLLDateChoose.visibility =
                if (mDataBind.mLLDateChoose.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        mDataBind.mLLDateChoose.setChildClickListener(this)
        addFragment()
    }

    override val viewModel: AskForPaymentRecordViewModel get() = mViewModel

    /**
     * Only addFragment assigns this, and refreshFragment throws if it runs first. An override of
     * addFragment must therefore set it unless refreshFragment is overridden too.
     */
    private lateinit var fragment: AdvanceRecordFragment

    protected open fun addFragment() {
        fragment = AdvanceRecordFragment()
        supportFragmentManager.beginTransaction().replace(
            R.id.frame,
            fragment
        ).commit()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Clearing resets the labels and request dates, then refreshes the list.
            R.id.ivDelete -> {
                mDataBind.mTvStartDate.setText("")
                mDataBind.mTvEndDate.setText("")
                mViewModel.requestBody().value?.startAt = ""
                mViewModel.requestBody().value?.endAt = ""
                // INVISIBLE, unlike GONE, keeps the icon's space, so the row does not shift.
                mDataBind.mIvClearDate.visibility =
                    View.INVISIBLE
                refreshFragment()
            }
            R.id.startTimeLayout -> showDatePicker()
        }
    }

    override fun subscribe() {
        super.subscribe()
        // The first keyword emission is skipped; later ones refresh the list
        mViewModel.keyword().observe(this) {
            if (ignoreNextChange) {
                ignoreNextChange = false
            } else {
                refreshFragment()
            }
        }
    }

    /**
     * Subclasses may override this. The base version reloads the fragment created in addFragment.
     */
    protected open fun refreshFragment() {
        fragment.refreshData()
    }
}
