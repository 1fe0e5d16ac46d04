/*
 * Holds reason-by-level totals, per-reason entries and level summaries. Rates against totalAmount
 * are computed only when that total is positive, and otherwise they are 0f.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter

class FeeCollectionTaskReasonLevelStatisticBean(
    val totalAmount : String?,
    val totalCount : String?,
    val entries: List<EntryBean>?,
    val levels: List<LevelBean>?
) {

    fun getRate(rateStr: String?): Float {
        // For example, with totalAmount "0.0" hasData is false and 0f is returned directly. A null
        // rateStr becomes "0" before MoneyFormatter.calculateRate is called.
        if (hasData()) {
            return MoneyFormatter.calculateRate(rateStr ?: "0", totalAmount ?: "0")
        } else {
            return 0f
        }
    }

    fun hasData(): Boolean {
        // Returns false for null or "" and for totals at or below zero. Non-numeric text makes
        // toFloat throw.
        return !TextUtils.isEmpty(totalAmount) && (totalAmount ?: "0").toFloat() > 0f
    }

    class EntryBean(
        val id: String?,
        var name: String?,
        val amount: String?,
        val count: String?,
        val levelColor: String?,
        val levelId: String?,
        val levelName: String?,
        val percentage: String?,
        val unfinishedCount: String?
    ) {

        /**
         * Holds an Android color resource id, not a color value, and can be reassigned.
         */
        var bgColor = R.color.color_007AFF
    }

    class LevelBean(
        val levelAmount : String?,
        val levelColor: String?,
        val levelCount : String?,
        val levelId: String?,
        val levelName: String?
    )
}
