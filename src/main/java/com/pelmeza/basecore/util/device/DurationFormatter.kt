/*
 * Turns minute or hour counts into Chinese duration text, and scales an integer config by a
 * decimal multiplier with rounding.
 */
package com.pelmeza.basecore.util.device

import android.text.TextUtils

object DurationFormatter {

    fun formatMinutes(minutes: Int): String {
        if (minutes <= 0) return "0分钟"
        if (minutes < 60) return "${minutes}分钟"
        // For example, 135 gives 2小时15分钟 and 120 gives 2小时.
        val hours = minutes / 60
        val remainMinutes = minutes % 60
        return if (remainMinutes == 0) {
            "${hours}小时"
        } else {
            "${hours}小时${remainMinutes}分钟"
        }
    }

    fun formatHours(hours: Int): String {
        if (hours <= 0) return "0小时"
        if (hours < 24) return "${hours}小时"
        // For example, 50 gives 2天2小时.
        val days = hours / 24
        val remainHours = hours % 24
        return if (remainHours == 0) {
            "${days}天"
        } else {
            "${days}天${remainHours}小时"
        }
    }

    fun multiplyRounded(amountConfig: String?, multiplier: String?): Int {
        if (TextUtils.isEmpty(amountConfig)) return 0
        val config = amountConfig?.toInt() ?: 0
        return if (!TextUtils.isEmpty(multiplier)) {
            (config * (multiplier?.toFloat() ?: 0f) + 0.5f).toInt()
        } else {
            config
        }
    }
}
