/*
 * Formats score strings for display and interprets string status codes; each function stands alone
 * and nothing is shared between calls.
 */
package com.taltatix.quality_internal.config

import android.text.TextUtils
import com.pelmeza.basecore.util.StringFormatter

object ScoreFormatter {

    /**
     * 格式化分数显示
     * @param score 原始分数字符串
     * @param mode 格式化模式：1 与其他值使用不同的格式
     * @return 格式化后的分数字符串，score 为空时返回 "0"
     */
    fun formatScore(score: String, mode: Int = 1): String {
        // An empty score returns "0" before any formatter is called, so mode only matters for
        // non-empty input.
        return if (!TextUtils.isEmpty(score)) {
            when (mode) {
                1 -> StringFormatter.formatPriceOneDecimal(score)
                else -> StringFormatter.formatPrice(score)
            }
        } else {
            "0"
        }
    }

    /**
     * 状态码为1或3时返回true
     */
    fun isPassedStatus(status: String?): Boolean {
        // TextUtils.equals treats null as unequal to any non-null string, so a null status is
        // never passed.
        return TextUtils.equals(status, "1") || TextUtils.equals(status, "3")
    }

    /**
     * 状态码非空且不为4时返回true
     */
    fun isActiveStatus(status: String?): Boolean {
        return !(TextUtils.isEmpty(status) || TextUtils.equals(status, "4"))
    }
}
