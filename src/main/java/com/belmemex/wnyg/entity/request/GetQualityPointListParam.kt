/*
 * Holds filter criteria for a quality point list request, where a null list means that field is
 * not set.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

class GetQualityPointListParam {
    var projectIds: List<String>? = null
    var communityIds: List<String>? = null
    var departmentIds: List<String>? = null
    var lineValues: List<String>? = null
    var patrolTypes: List<String>? = null
    var keyWords: String? = null
    var pointGroupIds: List<String>? = null
    var auditStatus: String? = null
    var enabled: Boolean? = null

    /**
     * True only when line values, point groups, communities, projects and audit status are all
     * unset; department ids, patrol types, keywords and enabled are not checked.
     */
    fun isEmpty(): Boolean {
        return lineValues.isNullOrEmpty()
                && pointGroupIds.isNullOrEmpty()
                && communityIds.isNullOrEmpty()
                && projectIds.isNullOrEmpty()
                && TextUtils.isEmpty(auditStatus)
    }

    /**
     * Clears only line values, point groups and audit status, so isEmpty stays false afterwards if
     * projects or communities are set.
     */
    fun reset() {
        lineValues = null
        pointGroupIds = null
        auditStatus = null
    }
}
