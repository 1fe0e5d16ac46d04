/*
 * Formats a numeric string with StringFormatter.formatPriceOneDecimal, returning "0" for an empty
 * string.
 */
package com.taltatix.quality.provider

import android.text.TextUtils
import com.pelmeza.basecore.util.StringFormatter

object NumberFormatter {
    fun format(value: String): String {
        if (TextUtils.isEmpty(value)) return "0"
        return StringFormatter.formatPriceOneDecimal(value)
    }
}
