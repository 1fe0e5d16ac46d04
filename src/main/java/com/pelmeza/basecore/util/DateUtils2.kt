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
    fun getDay(time: Long): String = DateFormatUtils.date2Str(time, DATE_PATTERN)

    const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val FORMAT_DATE_TIME = DATE_TIME_FORMAT
    const val INPUT_PATTERN = DATE_TIME_FORMAT
    const val displayFormat = DATE_TIME_FORMAT
    const val DATE_PATTERN = "yyyy-MM-dd"
    const val FORMAT_YMD = DATE_PATTERN
    const val dateFormat = DATE_PATTERN
    const val TIME_PATTERN = "HH:mm"
    const val timeFormat = TIME_PATTERN

    /** [text] read with [pattern]; null when it doesn't parse. */
    @JvmStatic
    fun parse(text: String?, pattern: String): Date? = DateFormatUtils.parseDateOrNull(text, pattern)

    @JvmStatic
    fun transformToDate(text: String?, pattern: String): Date? = parse(text, pattern)

    /** [text] read with [fromPattern] and written with [toPattern]; null when it doesn't parse. */
    @JvmStatic
    fun convertFormat(text: String?, toPattern: String, fromPattern: String): String? =
        DateFormatUtils.formatDateString(text, fromPattern, toPattern)

    @JvmStatic
    fun changeFormat(text: String?, toPattern: String, fromPattern: String): String? = convertFormat(text, toPattern, fromPattern)

    private fun calendar(date: Date) = Calendar.getInstance().apply { time = date }
}
