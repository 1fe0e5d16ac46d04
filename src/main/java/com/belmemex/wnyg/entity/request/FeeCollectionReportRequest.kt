/*
 * Serializable set of report query filters: level names, fee item, category, project ids, reason
 * ids and a scope level that drives isPersonal.
 */
package com.belmemex.wnyg.entity.request

import java.io.Serializable

class FeeCollectionReportRequest : Serializable {
    /**
     * Starts at 1; isPersonal is true only when this equals 5, so the default gives false.
     */
    var scopeLevel = 1
    var levelName: String? = null
    var levelName2: String? = null
    var style: String? = null

    var taskLevelId
            : String? = null
    var feeItemId //缴费类型ID
            : String? = null
    var feeItemName //缴费类型名称
            : String? = null
    var categoryId
            : String? = null
    var projectIds: List<String>? = null

    var reasonCategoryId: String? = null
    var reasonId: String? = null

    val isPersonal: Boolean
        get() = scopeLevel == 5
}
