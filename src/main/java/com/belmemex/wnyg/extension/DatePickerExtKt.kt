/*
 * Opens a date picker bounded by today for a TextView. Today is the end date and the default
 * selection, and a dash-separated date already in the text overrides that selection. The picked
 * parts go to the callback, or back into the text when there is no callback.
 */
package com.belmemex.wnyg.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.widget.TextView

import com.pelmeza.basecore.entity.YMDHMSBean
import com.pelmeza.basecore.entity.YearMonthDay
import com.pelmeza.basecore.util.DateUtils2
import com.belmemex.wnyg.widget.picker2.DictionaryPicker

import cn.qqtheme.framework.picker.DatePicker

import java.util.Date

@SuppressLint("SetTextI18n")
fun showDatePicker(act: Activity, textView: TextView, callback: DatePicker.OnYearMonthDayPickListener? = null) {
    val year = DateUtils2.getYear(Date())
    val month = DateUtils2.getMonth(Date())
    val day = DateUtils2.getDay(Date())
    val startDate = YearMonthDay()
    val endDate = YearMonthDay(year, month, day)

    val pickerBean = YMDHMSBean(endDate.year, endDate.month, endDate.day)
    val currentStr = textView.text
    if (!TextUtils.isEmpty(currentStr)) {
        // The text is read as year-month-day. Non-numeric parts, or fewer than three parts, throw
        // an exception. The catch keeps any fields already set, so with two parts the year and
        // month change while the day stays today's.
        val array = currentStr.split("-")
        try {
            if (array.isNotEmpty()) {
                pickerBean.year = array[0].toInt()
                pickerBean.month = array[1].toInt()
                pickerBean.day = array[2].toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    DictionaryPicker.showDateRangePickerWithCallback(
        act, textView.hint.toString(), startDate, endDate, false, pickerBean
    ) { dateStr: String, monthStr: String, dayStr: String ->
        if (callback != null) {
            callback.onDatePicked(dateStr, monthStr, dayStr)
        } else {
            textView.text =
                "$dateStr-$monthStr-$dayStr"
        }
    }
}
