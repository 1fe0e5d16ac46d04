/*
 * Holds the Serializable search filters for correction task lists. isEmpty checks thirteen of the
 * fields, and reset clears nine of them, so the two cover different sets.
 */
package com.taltatix.quality.entity.request

import android.text.TextUtils
import java.io.Serializable

class QualityCorrectTaskParam : Serializable {
    var projectIds: MutableList<String>? = null
    var communityIds: MutableList<String>? = null
    var lineValue: String? = null
    var taskStatus: String? = null
    var taskId: String? = null
    var taskNo: String? = null
    var pointGroupId: String? = null
    var staffKeyWord: String? = null
    var correctKeyWord: String? = null
    var startAt: String? = null
    var endAt: String? = null
    var planKeyWord: String? = null
    var keyWord: String? = null
    /**
     * Starts as true, and neither isEmpty nor reset looks at it.
     */
    var isAudit = true

    var auditBy: String? = null
    var lineName: String? = null //路线名称
    var questionLineValue: String? = null //问题 路线值

    /**
     * taskStatus, isAudit, auditBy and lineName are not checked, so a filter that sets only a
     * status still counts as empty.
     */
    val isEmpty: Boolean
        get() = (projectIds.isNullOrEmpty())
                && (communityIds.isNullOrEmpty())
                && (TextUtils.isEmpty(lineValue))
                && (TextUtils.isEmpty(questionLineValue))
                && (TextUtils.isEmpty(taskId))
                && (TextUtils.isEmpty(taskNo))
                && (TextUtils.isEmpty(pointGroupId))
                && (TextUtils.isEmpty(staffKeyWord))
                && (TextUtils.isEmpty(correctKeyWord))
                && (TextUtils.isEmpty(startAt))
                && (TextUtils.isEmpty(endAt))
                && (TextUtils.isEmpty(planKeyWord))
                && (TextUtils.isEmpty(keyWord))

    /**
     * taskId, pointGroupId, planKeyWord and keyWord survive this, so isEmpty can still be false
     * right after a reset when any of them is set.
     */
    fun reset() {
        projectIds = null
        communityIds = null
        lineValue = null
        questionLineValue = null
        taskNo = null
        staffKeyWord = null
        correctKeyWord = null
        startAt = null
        endAt = null
    }

    /**
     * Leaves out keyWord, isAudit, auditBy, lineName and questionLineValue.
     */
    override fun toString(): String {
        return "QualityCorrectTaskParam(projectIds=$projectIds, communityIds=$communityIds, lineValue=$lineValue, taskStatus=$taskStatus, taskId=$taskId, taskNo=$taskNo, pointGroupId=$pointGroupId, staffKeyWord=$staffKeyWord, correctKeyWord=$correctKeyWord, startAt=$startAt, endAt=$endAt, planKeyWord=$planKeyWord)"
    }
}
