/*
 * Filter set for the form-application audit list. isEmpty and reset both cover the two id lists,
 * lineValue and categoryId.
 */
package com.taltatix.quality_internal.entity.request

import android.text.TextUtils

class QualityInternalFormApplyAuditListParam {
    var createdName: String? = null
    var projectIds: MutableList<String>? = null //项目id
    var communityIds: MutableList<String>? = null //小区id
    var applyStatus: String? = null //审核状态
    var lineValue: String? = null //线路
    var categoryId: String? = null
    var applyNo: String? = null
    var searchStr: String? = null
    var lineName: String? = null //线路

    /**
     * createdName, applyStatus, applyNo, searchStr and lineName are not read, so a set applyStatus
     * alone still reports empty.
     */
    fun isEmpty(): Boolean {
        return (projectIds == null || projectIds!!.isEmpty())
                && (communityIds == null || communityIds!!.isEmpty())
                && TextUtils.isEmpty(lineValue)
                && TextUtils.isEmpty(categoryId)

    }

    /**
     * Clears exactly the four fields isEmpty checks, so isEmpty returns true right after reset.
     */
    fun reset() {
        projectIds = null
        communityIds = null
        lineValue = null
        categoryId = null
    }
}
