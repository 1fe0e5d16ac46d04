/*
 * Holds one quality-inspection task as a row in a task list, with most values kept as nullable
 * strings and many setters private. Its helpers turn those raw values into ready-to-use ones:
 * companyFlag and correctTaskCount replace null with false and 0, and progressShow turns progress
 * into a whole-number percentage. isFj checks planType against fixed codes, and isTaskIng checks
 * taskStatus against the status codes in the companion object.
 */
package com.taltatix.quality.entity.response

import android.os.Binder
import android.text.TextUtils
import java.io.Serializable

/**
 * @des 需要整改的工单
 */
class QualityTaskListBean : Binder(), Serializable{
    var optionNo: String? = null
    var optionYes: String? = null
    var planName: String? = null
        private set
    var problemRate: String? = null
        private set
    var projectId: String? = null
        private set
    var projectName: String? = null
        private set
    var score: String? = null
    var scoreRate: String? = null
    var communityId //地点组id
            : String? = null
        private set
    var communityName //地点组名称 地址
            : String? = null
        private set
    var lineName //楼层/公区名称
            : String? = null
    var planType //计划类型/有无地址
            : String? = null
    var planId: String? = null
        private set
    var staffId: String? = null
    var staffPhone: String? = null
    var staffName //巡检人
            : String? = null
    var taskNo: String? = null
        private set
    var endAt: String? = null
        private set
    var startAt: String? = null
        private set
    var finishAt: String? = null
        private set
    var progress: String? = null
    var total //巡检位置 总的位置
            : Int? = null
    var winScore: String? = null
    var company // true:执行人员 false：分工人员
          : Boolean? = null
        private set
    var correctTaskCount //待整改工单
          : Int? = null
        private set
    var taskId: String? = null
        private set
    var taskStatus: String? = null
        get() = field
    var taskItemList: List<QualityTaskItemAddressGroupBean>? = null
    /**
     * A null company counts as false, so callers always get a plain Boolean.
     */
    fun companyFlag(): Boolean {
        return if (company == null) {
            false
        } else company!!
    }

    /**
     * Returns 0 when the server sent no count.
     */
    fun correctTaskCount(): Int {
        return if (correctTaskCount == null) {
            0
        } else correctTaskCount!!
    }

    /**
     * True only when planType is "1" or "3". TextUtils.equals treats null as unequal, so a null
     * planType gives false.
     */
    val isFj: Boolean
        get() = (TextUtils.equals(
            planType,
            "1"
        )
                || TextUtils.equals(planType, "3"))

    /**
     * Any other status code, or null, reads as not in progress.
     */
    val isTaskIng: Boolean
        get() = TextUtils.equals(taskStatus, STATE_ING)

    fun progressShow(): String {
        val valueStr = if (progress == null) "0.00" else progress
        return "" + valueStr!!.toDouble().toInt() + "%"
    }

    companion object {
        const val STATE_NOT_START = "1"
        const val STATE_ING = "2"
        const val STATE_DONE = "3"
        const val STATE_OVER_TIME = "4"
    }
}
