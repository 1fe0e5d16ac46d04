package com.pelmeza.basecore.utils

import java.text.DecimalFormat

/** A number (or its text) in a DecimalFormat pattern; text that is no number is returned as it is. */
object NumberFormatUtils {
    @JvmStatic
    fun format(number: String?, pattern: String): String =
        number?.toDoubleOrNull()?.let { DecimalFormat(pattern).format(it) } ?: number.orEmpty()
}
