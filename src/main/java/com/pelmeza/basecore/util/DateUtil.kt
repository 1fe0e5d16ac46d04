package com.pelmeza.basecore.util

import java.util.Calendar
import java.util.Date

/** The date patterns of the app and the server, and conversions between them. */
object DateUtil {
    const val FORMAT_YMD = "yyyy-MM-dd"
    const val FORMAT_YMDHM = "yyyy-MM-dd HH:mm"
    const val FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss"
    const val FORMAT_SERVER = "yyyy-MM-dd'T'HH:mm:ss"

    @JvmStatic fun date2Str(date: Date?, pattern: String): String = DateFormatUtils.date2Str(date, pattern)
    @JvmStatic fun date2Str(calendar: Calendar?, pattern: String): String = date2Str(calendar?.time, pattern)
    @JvmStatic fun str2Date(text: String?, pattern: String): Date? = DateFormatUtils.parseDateOrNull(text, pattern)

    /** The text in toPattern; "" when it does not parse. */
    @JvmStatic
    fun switchFormat(text: String?, fromPattern: String, toPattern: String): String =
        DateFormatUtils.formatDateString(text, fromPattern, toPattern).orEmpty()

    @JvmStatic fun switchFormat(text: String?, toPattern: String): String = switchFormat(text, FORMAT_YMDHMS, toPattern)
}
