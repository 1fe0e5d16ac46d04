package com.pelmeza.basecore.util

import java.util.Calendar
import java.util.Date

/**
 * Calendar fields of a date in the device's time zone; the month counts from 1.
 */
object DateUtils2 {

    @JvmStatic
    fun getYear(date: Date): Int = calendar(date).get(Calendar.YEAR)

    @JvmStatic
    fun getMonth(date: Date): Int = calendar(date).get(Calendar.MONTH) + 1

    @JvmStatic
    fun getDay(date: Date): Int = calendar(date).get(Calendar.DAY_OF_MONTH)

    /** The calendar day of a time, "yyyy-MM-dd": tells whether two times fall on the same day. */
    @JvmStatic
    fun getDay(time: Long): String = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(Date(time))

    private fun calendar(date: Date) = Calendar.getInstance().apply { time = date }
}
