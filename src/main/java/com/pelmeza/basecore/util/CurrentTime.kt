package com.pelmeza.basecore.util

/** Date-time pattern of the server's times. */
const val YMDHMS = "yyyy-MM-dd HH:mm:ss"

/** The current time in [pattern]. */
fun getCurrentTime(pattern: String): String = DateFormatUtils.formatNow(pattern)
