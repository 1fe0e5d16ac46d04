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
    fun getHourOfDay(date: Date): Int = calendar(date).get(Calendar.HOUR_OF_DAY)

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
    fun parseDate(text: String?, pattern: String): Date? = parse(text, pattern)

    /** The day that ChooseDateActivity hands back and reads again. */
    const val DEFAULT_PATTERN = DATE_PATTERN

    @JvmStatic
    fun transformToDate(text: String?, pattern: String): Date? = parse(text, pattern)

    /** [text] read with [fromPattern] and written with [toPattern]; null when it doesn't parse. */
    @JvmStatic
    fun convertFormat(text: String?, toPattern: String, fromPattern: String): String? =
        DateFormatUtils.formatDateString(text, fromPattern, toPattern)

    @JvmStatic
    fun changeFormat(text: String?, toPattern: String, fromPattern: String): String? = convertFormat(text, toPattern, fromPattern)

    const val PATTERN_DATE = DATE_PATTERN
    const val PATTERN_MONTH_DAY = "MM-dd"

    /** [date] moved by [months] / [weeks] / [days], written in [pattern]. */
    @JvmStatic
    fun getOffsetMonthDateStr(pattern: String, months: Int, date: Date): String = offset(pattern, Calendar.MONTH, months, date)
    @JvmStatic
    fun getOffsetWeekDateStr(pattern: String, weeks: Int, date: Date): String = offset(pattern, Calendar.WEEK_OF_YEAR, weeks, date)
    @JvmStatic
    fun getOffsetDayDateStr(pattern: String, days: Int, date: Date?): String = offset(pattern, Calendar.DAY_OF_MONTH, days, date ?: Date())
    fun formatAfterHours(pattern: String, hours: Int): String = offset(pattern, Calendar.HOUR_OF_DAY, hours, Date())
    /** [date] moved by [months], read back in [pattern] (so the time of day is dropped). */
    @JvmStatic
    fun offsetMonth(pattern: String, months: Int, date: Date): Date = parse(getOffsetMonthDateStr(pattern, months, date), pattern)!!
    private fun offset(pattern: String, field: Int, amount: Int, date: Date) =
        DateFormatUtils.date2Str(calendar(date).apply { add(field, amount) }.time, pattern)

    /** Whole days from [start] to [end] (both in [pattern]); 0 when either does not parse. */
    @JvmStatic
    fun getDaysBetween(start: String?, end: String?, pattern: String): Int {
        val s = parse(start, pattern) ?: return 0
        val e = parse(end, pattern) ?: return 0
        return Math.round((e.time - s.time) / 86400000.0).toInt()
    }

    /** 0 is Sunday ... 6 is Saturday (Calendar.DAY_OF_WEEK - 1). */
    @JvmStatic
    fun getWeekDayName(index: Int): String = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六").getOrElse(index) { "" }

    /** Below 0, 0 or above 0 as date text [a] is before, the same as or after [b] (both in [pattern]); 0 when either does not parse. */
    @JvmStatic
    fun compare(a: String?, b: String?, pattern: String): Int {
        val first = parse(a, pattern) ?: return 0
        val second = parse(b, pattern) ?: return 0
        return first.compareTo(second)
    }

    private fun calendar(date: Date) = Calendar.getInstance().apply { time = date }
}
