/*
 * Holds the filters for task lists. isEmpty and reset cover different subsets of these fields.
 */
package com.taltatix.quality.entity.request

import android.text.TextUtils

class QualityTaskParam {

    var communityIds: MutableList<String>? = null
    var endAt: String? = null
    var lineValue: String? = null
    var projectIds: MutableList<String>? = null
    var staffKeyWord: String? = null
    var startAt: String? = null
    var taskNo: String? = null
    var taskStatus: String? = null
    var planType:String?=null
    var keyWord:String?=null
    var planTypes: MutableList<String>? = null

    /**
     * taskStatus, planType, planTypes and keyWord are ignored, so a query that sets only these
     * still reports empty.
     */
    fun isEmpty(): Boolean {
        return (communityIds.isNullOrEmpty())
                && (TextUtils.isEmpty(endAt))
                && (TextUtils.isEmpty(lineValue))
                && (projectIds.isNullOrEmpty())
                && (TextUtils.isEmpty(staffKeyWord))
                && (TextUtils.isEmpty(startAt))
                && (TextUtils.isEmpty(taskNo))
    }

    /**
     * staffKeyWord and taskNo are kept, so isEmpty stays false after a reset when either of them
     * is set.
     */
    fun reset() {
        projectIds = null
        communityIds = null
        lineValue = null
        startAt = null
        endAt = null
    }
}
