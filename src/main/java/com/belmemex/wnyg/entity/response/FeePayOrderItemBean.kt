/*
 * Holds one fee payment order from a response, with every field nullable, and builds a display
 * string for its billing period by converting both calc dates between "yyyy.MM.dd" and
 * DateUtils2.DATE_PATTERN.
 */
package com.belmemex.wnyg.entity.response

import com.pelmeza.basecore.util.DateUtils2
import com.belmemex.wnyg.utils.DateUtils

data class FeePayOrderItemBean(
    val calcEndDate: String?,
    val calcStartDate: String?,
    val chargeItemID: String?,
    val chargeItemName: String?,
    val customerID: String?,
    val customerName: String?,
    val houseID: String?,
    val houseName: String?,
    val orderAmount: Double?,
    val orderNo: String?,
    val orderPayTime: String?,
    val orderStatus: String?,
    val orderTime: String?,
    val payTypeName: String?,
    val sourceIncome: String?,
    val status: String?,
    val subjectCode: String?
) {
        // Billing period as "start - end"; empty when a date cannot be converted
        fun getFeeDuration(): String {
            return try {
                // If either conversion throws, the whole range is dropped, so no half-formatted
                // period is ever returned.
                DateUtils.switchFormat(calcStartDate, "yyyy.MM.dd", DateUtils2.DATE_PATTERN) + " - " + DateUtils.switchFormat(calcEndDate, "yyyy.MM.dd", DateUtils2.DATE_PATTERN)
            } catch (e: Exception) {
                // The failure is only printed to standard error.
                e.printStackTrace()
                ""
            }
        }
}
