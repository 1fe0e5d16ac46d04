/*
 * Carries one staff member's monthly subsidy figures as nullable text. getMonth parses monthly
 * with the pattern yyyy年MM月 and returns DateUtils.getMonthValue of the result as text, or an empty
 * string otherwise.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.utils.DateUtils
import java.util.Date

class TicketOrderSubsidyDetailBean(
    val amount: String?,
    val companySatisfactionRate: String?,
    val monthly: String?,
    val perCapitaOrderCount: String?,
    val satisfactionOrderCount: String?,
    val staffName: String?,
    val staffPhone: String?,
    val staffPositions: String?,
    val staffSatisfactionRate: String?,
    val totalAmount: String?
) {

    fun getMonth(): String {
        return if (TextUtils.isEmpty(monthly)) {
            ""
        } else try {
            val monthDate: Date? = DateUtils.parseDate(monthly ?: "", "yyyy年MM月")
            if (monthDate != null) {
                DateUtils.getMonthValue(monthDate).toString()
            } else {
                ""
            }
        } catch (e: Exception) {
            // Exceptions are printed and swallowed, so a failed parse also yields an empty string.
            e.printStackTrace()
            ""
        }
    }
}
