/*
 * Holds the filters for a quality task list.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

class QualityTaskParam {

    var projectIds: List<String>? = null

    var communityIds: List<String>? = null

    var lineValue: String? = null

    var planType: String? = null

    var startAt: String? = null

    var endAt: String? = null

    var taskNo: String? = null

    /**
     * 多条件筛选 计划类型
     */
    var planTypes: MutableList<String>? = null

    /**
     * 任务状态
     */
    var taskStatus: String? = null

    /**
     * 巡检员工 关键字
     */
    var staffKeyWord: String? = null

    var keyWord: String? = null

    /**
     * Checks projectIds, communityIds, lineValue, staffKeyWord, startAt, endAt and taskNo only;
     * planType, planTypes, taskStatus and keyWord do not count.
     */
    fun isEmpty(): Boolean {
        return (communityIds.isNullOrEmpty() && TextUtils.isEmpty(endAt) &&
                TextUtils.isEmpty(lineValue)) && projectIds.isNullOrEmpty() && TextUtils.isEmpty(staffKeyWord)
                && TextUtils.isEmpty(startAt) && TextUtils.isEmpty(taskNo)
    }

    /**
     * Clears five fields but not taskNo or staffKeyWord, so isEmpty can still be false after a
     * reset.
     */
    fun reset() {
        projectIds = null
        communityIds = null
        lineValue = null
        startAt = null
        endAt = null
    }
}
