/*
 * Shows one day's attendance clock records. initData selects today, shows it and loads it.
 * subscribe observes the view model's records and passes each result to bindRecords, which sets
 * the tip banner, the shift label and the adapter list. The date button opens a picker limited to
 * the past year up to today, and a picked day is loaded the same way. loadRecords uses the
 * lateinit mAdapter, so initView must have run before any load.
 */
package com.belmemex.wnyg.main.service.attendance.record

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmemex.wnyg.utils.DateUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.ClockRecordBinding
import com.belmemex.wnyg.entity.response.AttendanceRecordBean
import com.belmemex.wnyg.main.service.attendance.record.adapter.ClockRecordAdapter
import com.belmemex.wnyg.widget.datepicker.DatePickerDialog
import com.belmemex.wnyg.widget.datepicker.DatePickerValue
import com.belmemex.wnyg.widget.datepicker.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class AttendanceClockRecordActivity : BaseActivity<ClockRecordBinding>(), View.OnClickListener {

    private lateinit var mAdapter: ClockRecordAdapter
    private val mViewModel: ClockRecordViewModel by viewModel()
    /**
     * Passed to the picker as its initial value, so the picker reopens on the last chosen day.
     */
    private var selectedDate: DateTime? = null // 选中的日期


    override fun getLayoutId(): Int = R.layout.activity_clock_record

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        // Formatted as yyyy-MM-dd. The first load and the label use this string, not selectedDate.
        val today = DateUtils.getNowString("yyyy-MM-dd")
        selectedDate = DateTime(
            com.belmemex.wnyg.utils.DateUtils.getYear(Date()),
            com.belmemex.wnyg.utils.DateUtils.getMonth(Date()),
            com.belmemex.wnyg.utils.DateUtils.getDay(Date())
        )

        mDataBind.tvSelectDate.text = today
        loadRecords(today)
    }

    override fun subscribe() {
        super.subscribe()
        mViewModel.records.observe(this) {
            bindRecords(it)
        }
    }

    // 选择修改日期
    private fun showDatePicker() {
        // The picker's lower bound is the same month and day one year earlier, and its upper bound
        // is today.
        val year = com.belmemex.wnyg.utils.DateUtils.getYear(Date())
        val month = com.belmemex.wnyg.utils.DateUtils.getMonth(Date())
        val day = com.belmemex.wnyg.utils.DateUtils.getDay(Date())

        DatePickerDialog.show(
            this, "日期",
            DatePickerValue(year - 1, month, day), DatePickerValue(year, month, day),
            false,
            selectedDate
        ) { year, month, day ->
            try {
                // A non-numeric part makes toInt throw. The catch then drops the selection, and
                // the label, selectedDate and records stay unchanged.
                val yearInt = year.toInt()
                val monthInt = month.toInt()
                val dayInt = day.toInt()
                selectedDate = DateTime(yearInt, monthInt, dayInt)
                // Built from the picker's raw strings, not reformatted, so zero padding depends on
                // what the picker returns.
                val selectedDateStr = "$year-$month-$day"
                mDataBind.tvSelectDate.text = selectedDateStr
                loadRecords(selectedDateStr)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initView() {
        mDataBind.rvClockRecord.apply {
            layoutManager = LinearLayoutManager(this@AttendanceClockRecordActivity)
            // Assigns mAdapter, which loadRecords needs before its first call.
            adapter = ClockRecordAdapter(this@AttendanceClockRecordActivity).also {
                this@AttendanceClockRecordActivity.mAdapter = it
            }
        }
    }

    override fun getViewModel(): ClockRecordViewModel = mViewModel

    private fun loadRecords(date: String?) {
        // The adapter gets the date before the view model starts loading.
        mAdapter.setDate(date)
        mViewModel.loadRecords(date)
    }

    private fun bindRecords(data: AttendanceRecordBean?) {
        // The tip is hidden when bottomMsg is null or empty.
        mDataBind.mTvTopTip.isVisible = !TextUtils.isEmpty(data?.bottomMsg)
        mDataBind.mTvTopTip.text = data?.bottomMsg
        val schedule = data?.schedule
        // A missing schedule and an empty scheduleId both show "无排班".
        if (schedule == null || TextUtils.isEmpty(schedule.scheduleId)) {
            mDataBind.tvClockResult.text = "无排班"
        } else {
            mDataBind.tvClockResult.text = schedule.shiftName
        }

        // let runs even when data is null, so a null response takes the same branch as an empty
        // list.
        data?.records.let { records ->
            if (records.isNullOrEmpty()) {
                mAdapter.u0(mutableListOf())
                mAdapter.q0(R.layout.layout_record_empty)
            } else {
                mAdapter.u0(records)
            }
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            // Only the date button is handled; any other id does nothing.
            R.id.btn_select_date -> showDatePicker()
            else -> {}
        }
    }


}
