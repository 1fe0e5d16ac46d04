/*
 * Carries law-related arrears counts and amounts with per-item details. It turns one part amount
 * into a rate against totalAmount, but only when that total is positive.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter

class FeeCollectionTaskLawStatisticBean(
    val lawAmount : String?,
    val lawCount : String?,
    val normalAmount : String?,
    val normalCount : String?,
    val totalAmount : String?,
    val totalCount : String?,
    val details: List<DetailBean>?
) {

    fun getRate(rateStr: String?): Float{
        // hasData gates the call, so an empty or "0" total returns 0f and
        // MoneyFormatter.calculateRate is never given a missing or zero total. A null part is
        // passed as "0".
        if (hasData()) {
            return MoneyFormatter.calculateRate(rateStr ?: "0", totalAmount ?: "0")
        }else{
            return 0f
        }
    }

    fun hasData(): Boolean {
        // Null or "" gives false before any parsing. "0.00" parses to 0 and also gives false, and
        // non-numeric text makes toFloat throw.
        return !TextUtils.isEmpty(totalAmount) && (totalAmount ?: "0").toFloat() > 0f
    }

    class DetailBean(
        val id: String?,
        val lawAmount: String?,
        val lawCount: String?,
        var name: String?,
        val normalAmount: String?,
        val normalCount: String?,
        val totalAmount: String?,
        val totalCount: String?
    )
}
