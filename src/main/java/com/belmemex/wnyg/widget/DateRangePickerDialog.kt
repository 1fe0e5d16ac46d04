/*
 * Wraps the shared DateRangePicker. showPicker builds it with the given calendars, type flags and
 * format, opens it at startDate, and passes the chosen dates to listener.
 */
package com.belmemex.wnyg.widget

import android.content.Context
import com.taltatix.baseui.widget.DateRangePicker
import java.util.Calendar
import java.util.Date

/**
 * 选择一个时间范围（开始、结束日期）
 */
class DateRangePickerDialog(
    private val context: Context,
    private val startDate: Calendar = Calendar.getInstance(),
    private val endDate: Calendar = Calendar.getInstance(),
    private val type: BooleanArray,
    private val timeFormat: String,
    private val listener: DateRangeListener
) {

    fun interface DateRangeListener {
        fun onDateRangeChosen(startDate: Date, endDate: Date)
    }

    fun showPicker() {
        // This object turns the picker's callback into a call on this class's listener, so callers
        // never implement the picker's interface.
        DateRangePicker(context, startDate, endDate, type, timeFormat, object : DateRangePicker.DateRangeListener {
            override fun onRangeSelected(startDate: Date, endDate: Date) = listener.onDateRangeChosen(startDate, endDate)
        }).show(startDate)
    }
}
