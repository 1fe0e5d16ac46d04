/*
 * Serializable filter set for a correction-task query. isEmpty tests a subset of the fields, and
 * reset clears a subset that differs from it.
 */
package com.taltatix.quality_internal.entity.request

import android.text.TextUtils
import java.io.Serializable

class QualityInternalCorrectTaskParam : Serializable {
    var questionLineValue: String? = null//问题类型
    var projectIds: MutableList<String>? = null//项目id
    var communityIds: MutableList<String>? = null//小区id
    var lineValue: String? = null//巡查线路
    var taskStatus: String? = null//任务状态
    var staffKeyWord: String? = null// 巡查员
    var auditBy: String? = null
    var auditKeyWord: String? = null // 审核人
    var correctKeyWord: String? = null // 整改人
    var startAt: String? = null
    var endAt: String? = null
    var taskNo: String? = null
    /**
     * Defaults to true while the other fields default to null; neither isEmpty nor reset reads it.
     */
    var localIsAudit: Boolean = true
    var taskStatusArray: String? = null

    var localLineName: String? = null
    var taskId: String? = null
    var pointGroupId: String? = null
    var correctTaskNo: String? = null
    var planType: String? = null
    var endStartAt: String? = null
    var endEndAt: String? = null
    var planName: String? = null
    var keyWord: String? = null


    /**
     * True only when both id lists are null or empty and every checked string is null or empty.
     * taskStatus, auditBy, auditKeyWord, keyWord, planType, correctTaskNo, taskStatusArray and the
     * local fields are not read, so a set taskStatus alone still yields true.
     */
    fun isEmpty(): Boolean {
        // Each !! runs only after the null test in the same clause, so it cannot throw here.
        return (projectIds == null || projectIds!!.isEmpty())
                && (communityIds == null || communityIds!!.isEmpty())
                && TextUtils.isEmpty(lineValue)
                && TextUtils.isEmpty(questionLineValue)
                && TextUtils.isEmpty(taskId)
                && TextUtils.isEmpty(pointGroupId)
                && TextUtils.isEmpty(taskNo)
                && TextUtils.isEmpty(staffKeyWord)
                && TextUtils.isEmpty(correctKeyWord)
                && TextUtils.isEmpty(startAt)
                && TextUtils.isEmpty(endAt)
                && TextUtils.isEmpty(planName)
                && TextUtils.isEmpty(endStartAt)
                && TextUtils.isEmpty(endEndAt)
    }

    /**
     * Nulls the id lists, line, question type, keyword, date, task number and plan name filters.
     * taskId and pointGroupId, which isEmpty checks, are left unchanged, as are taskStatus,
     * auditBy, auditKeyWord, keyWord, planType, correctTaskNo, taskStatusArray and the local
     * fields.
     */
    fun reset() {
        projectIds = null
        communityIds = null
        lineValue = null
        questionLineValue = null
        staffKeyWord = null
        correctKeyWord = null
        startAt = null
        endAt = null
        taskNo = null
        endStartAt = null
        endEndAt = null
        planName = null
    }
}
