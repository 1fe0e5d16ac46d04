/*
 * List item for a completion-rate ranking whose itemType is read from the mutable type field, so
 * one list can mix sort, detail, tip and empty rows.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

class FeeCollectionTaskReportCompleteRateSortBean : MultiItemEntity {
    var sortPosition = 0
    var type: Int = TYPE_DATA_SORT
    var name: String? = null
    var taskCount: String? = null
    var completeTaskCount: String? = null
    var completeRate: String? = null
    var staffNumber: String? = null

    override val itemType: Int
        get() = type

    fun isComplete(): Boolean {
        if (TextUtils.isEmpty(completeRate)) {
            return false;
        }
        // A rate of 1 or more counts as complete; for example, "0.95" is false and "1.00" true.
        // Non-numeric text throws NumberFormatException.
        return (completeRate?:"0").toDouble() >= 1
    }

    companion object {
        const val TYPE_DATA_EMPTY = 4
        const val TYPE_DATA_SORT = 1
        const val TYPE_DATA_DETAIL = 2
        const val TYPE_DATA_TIP = 3
    }
}
