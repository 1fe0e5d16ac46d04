/*
 * Query parameters for listing tasks, covering scope, plan type, status, date ranges and keyword
 * filters. isEmpty and reset deal with only part of them: the project IDs, community IDs, line
 * value and deadline range.
 */
package com.taltatix.quality_internal.entity.request

import android.text.TextUtils

class QualityInternalTaskParam {
    var projectIds: List<String>? = null
    var planType: String? = null
    var planTypes: List<String>? = null
    var taskStatus: String? = null
    var taskStatusArray: List<String>? = null
    var lineValue: String? = null
    var startAt: String? = null
    var endAt: String? = null
    var keyWord: String? = null
    var taskNo: String? = null
    var planId: String? = null
    var planBatch: String? = null
    var communityIds: List<String>? = null
    var deadlineStartAt: String? = null
    var deadlineEndAt: String? = null
    var staffKeyWord: String? = null

    /**
     * 是否为空
     */
    val isEmpty: Boolean
        get() = projectIds.isNullOrEmpty() && communityIds.isNullOrEmpty() && TextUtils.isEmpty(lineValue) && TextUtils.isEmpty(
            deadlineStartAt
        ) && TextUtils.isEmpty(deadlineEndAt)

    /**
     * 重置
     */
    fun reset() {
        // Only the five fields that isEmpty checks are cleared. planType, taskStatus, keyWord,
        // startAt, endAt and the rest keep their values, so isEmpty can be true after reset while
        // those fields still filter.
        projectIds = null
        communityIds = null
        lineValue = null
        deadlineStartAt = null
        deadlineEndAt = null
    }
}
