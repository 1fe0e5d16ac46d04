/*
 * Holds filters for a management statistic query: keyword, special type, level, three nullable
 * flags, a fee item and an empty-house display switch.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

class FeeCollectionManageStatisticRequest {
    var keyWord: String? = null
    var specialType: String? = null
    var taskLevelId: String? = null
    var finished: Boolean? = null
    var returned: Boolean? = null
    var deliveryStatus: Boolean? = null
    /**
     * Defaults to "1", which makes showEmptyTaskHouse return true; any other string gives false.
     */
    var localShowEmptyHouse: String = "1"

    var feeItemId: String? = null   //缴费项目id

    /**
     * True only when taskLevelId, specialType and keyWord are null or empty and finished is null;
     * returned, deliveryStatus, feeItemId and the display switch are not checked.
     */
    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(taskLevelId)
                && TextUtils.isEmpty(specialType)
                && TextUtils.isEmpty(keyWord)
                && finished == null
    }

    fun showEmptyTaskHouse(): Boolean {
        return TextUtils.equals(localShowEmptyHouse, "1")
    }
}
