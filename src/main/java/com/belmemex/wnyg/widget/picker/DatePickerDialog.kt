package com.belmemex.wnyg.widget.picker

import android.app.Activity
import android.app.TimePickerDialog
import java.util.Calendar
import android.app.DatePickerDialog as PlatformDatePickerDialog

/**
 * Date and time picker: a date within [min, max], then the time of day. It opens on [selected], else on
 * min ([isFirst]) or max. The callback gets year, month, day, hour and minute, zero-filled to two digits.
 */
object DatePickerDialog {

    fun show(
        activity: Activity, title: String, min: DatePickerValue, max: DatePickerValue, isFirst: Boolean,
        selected: DateTime?, callback: (String, String, String, String, String) -> Unit
    ) = showDateTimePicker(activity, title, min, max, isFirst, selected, callback)

    fun showDateTimePicker(
        activity: Activity, title: String, min: DatePickerValue, max: DatePickerValue, isFirst: Boolean,
        selected: DateTime?, callback: (String, String, String, String, String) -> Unit
    ) {
        val start = if (isFirst) min else max
        val at = selected ?: DateTime(start.year, start.month, start.day)
        fun two(v: Int) = String.format("%02d", v)
        val dialog = PlatformDatePickerDialog(activity, { _, y, m, d ->
            TimePickerDialog(activity, { _, h, mi ->
                callback(y.toString(), two(m + 1), two(d), two(h), two(mi))
            }, at.hour, at.minute, true).apply { setTitle(title) }.show()
        }, at.year, at.month - 1, at.day)
        dialog.datePicker.minDate = millis(min)
        dialog.datePicker.maxDate = millis(max)
        dialog.setTitle(title)
        dialog.show()
    }

    private fun millis(v: DatePickerValue) = Calendar.getInstance().apply { clear(); set(v.year, v.month - 1, v.day) }.timeInMillis
}
