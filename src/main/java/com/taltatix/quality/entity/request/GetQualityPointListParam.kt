/*
 * Holds the filters for fetching a point list. isEmpty checks five of them, and reset clears
 * three.
 */
package com.taltatix.quality.entity.request

import android.text.TextUtils

class GetQualityPointListParam {

    var auditStatus: String? = null

    var communityIds: List<String>? = null

    var departmentIds: List<String>? = null

    var enabled: Boolean? = null

    var keyWords: String? = null

    var lineValues: List<String>? = null

    var patrolTypes: List<String>? = null

    var pointGroupIds: List<String>? = null

    var projectIds: List<String>? = null

    /**
     * enabled, keyWords, departmentIds and patrolTypes are not checked, so this can be true while
     * they hold values.
     */
    val isEmpty: Boolean
        get() = (lineValues.isNullOrEmpty())
                && (pointGroupIds.isNullOrEmpty())
                && (communityIds.isNullOrEmpty())
                && (projectIds.isNullOrEmpty())
                && (TextUtils.isEmpty(auditStatus))

    /**
     * projectIds, communityIds and the unchecked fields keep their values.
     */
    fun reset() {
        lineValues = null
        pointGroupIds = null
        auditStatus = null
    }
}
