package com.pelmeza.basecore.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates to and from text in a given pattern. Callers name the same member in several ways; each
 * form is kept.
 */
object DateFormatUtils {

    @JvmStatic
    val instance: DateFormatUtils
        get() = this

    private fun formatter(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault())

    // ---- to text ----
    @JvmStatic fun date2Str(date: Date?, pattern: String): String = if (date == null) "" else formatter(pattern).format(date)
    @JvmStatic fun date2Str(millis: Long, pattern: String): String = date2Str(Date(millis), pattern)
    @JvmStatic fun formatDate(date: Date?, pattern: String): String = date2Str(date, pattern)
    @JvmStatic fun format(millis: Long, pattern: String): String = date2Str(millis, pattern)
    @JvmStatic fun formatMillis(millis: Long, pattern: String): String = date2Str(millis, pattern)
    @JvmStatic fun millis2String(millis: Long, pattern: String): String = date2Str(millis, pattern)

    /** Now, in the pattern. */
    @JvmStatic fun format(pattern: String): String = date2Str(Date(), pattern)
    @JvmStatic fun formatNow(pattern: String): String = format(pattern)
    @JvmStatic fun formatCurrentTime(pattern: String): String = format(pattern)
    @JvmStatic fun formatCurrentDate(pattern: String): String = format(pattern)

    // ---- from text ----
    /** Throws ParseException when the text does not fit the pattern. */
    @JvmStatic fun parseDate(text: String, pattern: String): Date =
        formatter(pattern).parse(text) ?: throw ParseException(text, 0)

    @JvmStatic fun parseDateOrNull(text: String?, pattern: String): Date? =
        try {
            if (text.isNullOrEmpty()) null else parseDate(text, pattern)
        } catch (e: ParseException) {
            null
        }
    @JvmStatic fun str2Date(text: String?, pattern: String): Date? = parseDateOrNull(text, pattern)

    @JvmStatic fun str2Calendar(text: String?, pattern: String): Calendar? =
        parseDateOrNull(text, pattern)?.let { date -> Calendar.getInstance().apply { time = date } }

    /** Milliseconds of the text, or 0 when it does not parse. */
    @JvmStatic fun string2Millis(text: String?, pattern: String): Long = parseDateOrNull(text, pattern)?.time ?: 0L

    /** The text in another pattern, or null when it does not parse. */
    @JvmStatic fun formatDateString(text: String?, fromPattern: String, toPattern: String): String? =
        parseDateOrNull(text, fromPattern)?.let { date2Str(it, toPattern) }

    // ---- fields ----
    @JvmStatic fun getMonth(date: Date): Int = Calendar.getInstance().apply { time = date }.get(Calendar.MONTH) + 1
    @JvmStatic fun monthOf(date: Date): Int = getMonth(date)
    @JvmStatic fun currentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    // ---- the same members as callers name them elsewhere (TimeUtils) ----
    const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
    @JvmStatic fun parseCalendar(text: String?, pattern: String): Calendar? = str2Calendar(text, pattern)
    @JvmStatic fun formatTime(date: Date?, pattern: String): String = date2Str(date, pattern)
    @JvmStatic fun getNowTime(pattern: String): String = format(pattern)
    @JvmStatic fun getCurrentDate(pattern: String): String = format(pattern)
}
