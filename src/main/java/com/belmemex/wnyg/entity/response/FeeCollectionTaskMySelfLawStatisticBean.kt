/*
 * Holds self-handled law statistics split into apply, case and mediate parts, each with a count
 * and an amount, plus per-item details. The outer class gives a rate only when totalAmount is
 * positive.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter

class FeeCollectionTaskMySelfLawStatisticBean(
    val applyAmount : String?,
    val applyCount : String?,
    val caseAmount : String?,
    val caseCount : String?,
    val mediateAmount : String?,
    val mediateCount : String?,
    val totalAmount : String?,
    val totalCount : String?,
    val details: List<DetailBean>?
) {

    fun getRate(rateStr: String?): Float {
        // For example, with totalAmount "0" or empty this returns 0f without calling
        // MoneyFormatter.calculateRate. A null rateStr is passed as "0".
        if (hasData()) {
            return MoneyFormatter.calculateRate(rateStr ?: "0", totalAmount ?: "0")
        } else {
            return 0f
        }
    }

    fun hasData(): Boolean {
        // Null or "" short-circuits to false, a parsed value of zero or below gives false, and
        // unparsable text throws from toFloat.
        return !TextUtils.isEmpty(totalAmount) && (totalAmount ?: "0").toFloat() > 0f
    }

    class DetailBean(
        val id: String?,
        var name: String?,
        val applyAmount: String?,
        val applyCount: String?,
        val caseAmount: String?,
        val caseCount: String?,
        val mediateAmount: String?,
        val mediateCount: String?
    )
}
