/*
 * Wraps a pickerview TimePickerView in a dialog that picks a start and end date, each shown as
 * text in "yyyy.MM.dd" form. show() builds the picker with a custom layout whose views are wired
 * in bindViews. Scrolling the wheels rewrites both labels. On confirm, both labels are parsed back
 * into dates and checked before RangeSelectListener receives them. The labels' text is the only
 * state shared between the wheel callback and the confirm check.
 */
package com.taltatix.quality.feature.report.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityIds
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.util.DateUtils2
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import com.bigkoo.pickerview.listener.OnDismissListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar
import java.util.Date

/**
 * @description : 日期范围选择器
 */
class DateRangePicker(
    private val context: Context,
    private var startDate: Calendar,
    private var endDate: Calendar,
    private val listener: RangeSelectListener
) {
    /**
     * Null until show() builds it. dismiss and setTimeSelectListener do nothing before that.
     */
    private var pickerView: TimePickerView? = null
    private val timeFormat = "yyyy.MM.dd"

    fun show(date: Calendar = Calendar.getInstance()) {
        pickerView = com.bigkoo.pickerview.builder.TimePickerBuilder(context, null)
            .setDate(date)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLayoutRes(LayoutIds.layoutDateRangePicker) { v -> bindViews(v) }
            .setTimeSelectChangeListener { selectDate -> onSelectDateChanged(selectDate) }
            .build()
        pickerView?.show()
        // After showing, the wheels move to startDate, which replaces the initial date passed to
        // setDate.
        pickerView?.setDate(startDate)
    }

    private fun bindViews(view: View) {
        val emptyView = view.findViewById<View>(QualityIds.rootLayout)
        val tvStartDate = view.findViewById<AppCompatTextView>(QualityIds.tvStartDate)
        val tvEndDate = view.findViewById<AppCompatTextView>(QualityIds.tvEndDate)
        val cancelBtn = view.findViewById<TextView>(QualityIds.btnCancel)
        val confirmBtn = view.findViewById<TextView>(QualityIds.btnConfirm)

        tvStartDate.text = DateFormatUtils.date2Str(startDate.time, timeFormat)
        tvEndDate.text = DateFormatUtils.date2Str(endDate.time, timeFormat)

        // Clicks on the root layout are consumed, so tapping the empty area does not fall through.
        emptyView.setSafeClickListener{onEmptyClick(it)}
        tvStartDate.setOnClickListener{onStartDateClicked(tvStartDate,it)}
        // Simulates a tap so the wheels sync to the start label. This runs during build(), before
        // pickerView is assigned.
        tvStartDate.performClick()
        cancelBtn.setOnClickListener{onCancelClicked(it)}
        confirmBtn.setOnClickListener{onConfirmClicked(tvStartDate, tvEndDate,it)}
    }

    private fun onStartDateClicked(tvStartDate: AppCompatTextView, v: View) {
        try {
            val currentTimeStr = tvStartDate.text?.toString().orEmpty()
            // A null from str2Calendar is passed on to setDate; any exception is printed and the click
            // is otherwise ignored.
            val currentTime = DateFormatUtils.str2Calendar(currentTimeStr, timeFormat)
            pickerView?.setDate(currentTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Swallows clicks on the root layout.
    private fun onEmptyClick(v: View) {

    }

    private fun onCancelClicked(v: View) {
        pickerView?.dismiss()
    }

    private fun onConfirmClicked(tvStartDate: AppCompatTextView, tvEndDate: AppCompatTextView, v: View) {
        // An unparsable label throws out of the click handler instead of showing a message.
        val start = DateFormatUtils.str2Date(tvStartDate.text.toString(), timeFormat) ?: throw IllegalArgumentException()
        // The bound is Monday of the current week (weeks start on Monday), moved back seven days,
        // and it keeps the current time of day. On a Wednesday, that is the Monday nine days
        // earlier. A start parsed at midnight on that Monday is still accepted.
        if (start.after(Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY; set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); add(Calendar.DATE, -7) }.time)){
            showToastMessage("最晚只能选到上周周一")
            return
        }
        val end = DateFormatUtils.str2Date(tvEndDate.text.toString(),timeFormat) ?: throw IllegalArgumentException()
        // Equal start and end dates pass. Only a start after the end is rejected.
        if (start.after(end)) {
            showToastMessage("结束时间不能早于开始时间")
            return
        }
        listener.onRangeSelected(start, end)
    }

    // Shows the selected date as start and the date six days later as end.
    private fun onSelectDateChanged(selectDate: Date) {
        pickerView?.let {
            val tvStartDate = it.findViewById(QualityIds.tvStartDate) as AppCompatTextView
            val tvEndDate = it.findViewById(QualityIds.tvEndDate) as AppCompatTextView
            tvStartDate.text = DateFormatUtils.date2Str(selectDate, timeFormat)
            // The end is always six days after the selection, so a Monday gives the following
            // Sunday.
            tvEndDate.text = DateUtils2.getOffsetDayDateStr(timeFormat, 6, selectDate)
        }
    }

    fun dismiss() {
        pickerView?.dismiss()
    }

    /**
     * Despite its name, this sets a dismiss listener. It has an effect only after show() has
     * created pickerView.
     */
    fun setTimeSelectListener(listener: OnDismissListener) {
        pickerView?.setOnDismissListener(listener)
    }


    interface RangeSelectListener {
        fun onRangeSelected(startDate: Date, endDate: Date)
    }
}
