/*
 * Stores one house history entry and derives its date and time text from whichever timestamp is
 * present.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.utils.DateUtils

/**
 * 房屋历史
 */
data class HouseHistory(
        val houseId: String?,
        val type: String?,
        val action: String?,
        val operator: Int?,
        val operatorRealName: String?,
        val remark: String?,
        val time: String?,
        val createdAt: String?
) {
    /**
     * Prefers time when it is non-empty, otherwise falls back to createdAt, which may itself be
     * null.
     */
    fun getDateTimeStr(): String? {
        if (!TextUtils.isEmpty(this.time)) {
            return this.time
        }
        return this.createdAt
    }

    /**
     * Returns "" when neither timestamp is set or the date-time text cannot be reformatted;
     * getTimeStr follows the same rule with the time format.
     */
    fun getDateStr(): String {
        if (TextUtils.isEmpty(getDateTimeStr())) {
            return ""
        }
        return DateUtils.formatDate(this.getDateTimeStr(), DateUtils.FORMAT_DATE_TIME, DateUtils.FORMAT_DATE) ?: ""

    }

    fun getTimeStr(): String {
        if (TextUtils.isEmpty(getDateTimeStr())) {
            return ""
        }
        return DateUtils.formatDate(this.getDateTimeStr(), DateUtils.FORMAT_DATE_TIME, DateUtils.FORMAT_TIME) ?: ""
    }

}
