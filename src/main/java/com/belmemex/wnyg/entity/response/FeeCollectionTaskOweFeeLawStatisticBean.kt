/*
 * Holds arrears law statistics split into authorized and self-handled counts and amounts, plus
 * per-item details. A part amount becomes a rate only when totalAmount parses above zero.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter

class FeeCollectionTaskOweFeeLawStatisticBean(
    val authorizeAmount : String?,
    val authorizeCount : String?,
    val myselfAmount : String?,
    val myselfCount : String?,
    val totalAmount : String?,
    val totalCount : String?,
    val details: List<DetailBean>?
) {

    fun getRate(rateStr: String?): Float {
        // If hasData is false, for example when the total is "0", this returns 0f and never calls
        // calculateRate. A null part is sent as "0".
        if (hasData()) {
            return MoneyFormatter.calculateRate(rateStr ?: "0", totalAmount ?: "0")
        } else {
            return 0f
        }
    }

    fun hasData(): Boolean {
        // Null or "" gives false first, "0" parses and fails the positive test, and non-numeric
        // text throws.
        return !TextUtils.isEmpty(totalAmount) && (totalAmount ?: "0").toFloat() > 0f
    }

    class DetailBean(
        val id: String?,
        val authorizeAmount: String?,
        val authorizeCount: String?,
        val myselfAmount: String?,
        val myselfCount: String?,
        var name: String?
    )
}
