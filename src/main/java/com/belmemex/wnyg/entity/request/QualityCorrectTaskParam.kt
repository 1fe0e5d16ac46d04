/*
 * Holds the filter state for a quality correction task list: project and community id lists,
 * problem type, dates, several fuzzy keywords and task fields. It is Serializable, so it can be
 * stored in a Bundle as a whole. isEmpty, reset and toString each read their own subset of fields,
 * so a new field has to be added to each of them by hand where it should count.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils
import java.io.Serializable

/**
 * Description: 品质整改状态
 **/
class QualityCorrectTaskParam : Serializable {

    var projectIds: List<String>? = null

    var communityIds: List<String>? = null

    /**
     * 问题类型
     */
    var lineValue: String? = null
    var lineName: String? = null

    /**
     * 问题持续
     */
    var questionLineValue: String? = null

    /**
     * 任务状态 待处理 已处理 已取消
     */
    var taskStatus: String? = null

    /**
     * 稽覈状态 是否只查看审核
     */
    var isAudit = true

    /**
     * 工单id
     */
    var taskId: String? = null

    /**
     * 工单编号
     */
    var taskNo: String? = null

    /**
     * 巡检点组 id
     */
    var pointGroupId: String? = null

    /**
     * 巡检人员 关键字模糊搜索
     */
    var staffKeyWord: String? = null

    /**
     * 责任人
     */
    var auditBy: String? = null

    /**
     * 整改人员 关键字模糊搜索
     */
    var correctKeyWord: String? = null

    /**
     * 开始日期
     */
    var startAt: String? = null

    /**
     * 结束日期
     */
    var endAt: String? = null

    /**
     * 计划编号 关键字模糊搜索
     */
    var planKeyWord: String? = null

    /**
     * 巡检人 / 计划名称 模糊搜素
     */
    var keyWord: String? = null

    /**
     * Null or empty lists and strings count as unset; taskStatus, isAudit, auditBy and lineName
     * are not checked, so a param with only those set still reports empty.
     */
    fun isEmpty(): Boolean {
        return (projectIds.isNullOrEmpty() && communityIds.isNullOrEmpty() &&
                TextUtils.isEmpty(lineValue) && TextUtils.isEmpty(questionLineValue) &&
                TextUtils.isEmpty(taskId) && TextUtils.isEmpty(taskNo) &&
                TextUtils.isEmpty(pointGroupId) && TextUtils.isEmpty(staffKeyWord) &&
                TextUtils.isEmpty(correctKeyWord) &&
                TextUtils.isEmpty(startAt) && TextUtils.isEmpty(endAt) &&
                TextUtils.isEmpty(planKeyWord) && TextUtils.isEmpty(keyWord)
                )
    }

    /**
     * Leaves taskStatus, isAudit, taskId, pointGroupId, auditBy, lineName, planKeyWord and keyWord
     * as they are, so isEmpty can still return false after reset if taskId, pointGroupId,
     * planKeyWord or keyWord were set.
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
     * Leaves questionLineValue, isAudit, auditBy, lineName and keyWord out of the output.
     */
    override fun toString(): String {
        return "QualityCorrectTaskParam(projectIds=$projectIds, communityIds=$communityIds, lineValue=$lineValue, taskStatus=$taskStatus, taskId=$taskId, taskNo=$taskNo, pointGroupId=$pointGroupId, staffKeyWord=$staffKeyWord, correctKeyWord=$correctKeyWord, startAt=$startAt, endAt=$endAt, planKeyWord=$planKeyWord)"
    }

}
