/*
 * Models one task for list display. The status code maps to a color and a label, and category "1"
 * marks a patrol task. The equipment counts give progress as a percentage and as text, and the end
 * time gives the minutes left. For status "1" the label depends on the category when showTaskType
 * is true.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.utils.DateUtils

/**
 * 巡检任务对象
 */
data class InspectionTaskResponse(
    val taskId: String?,
    /*任务名称*/
    val planName: String?,
    /*任务类别:0:维保任务,1:巡检任务,2:检查点维保任务*/
    val taskCategory: String?,
    val timeLimit: Int?,
    /*额定工时*/
    val ratedHour: Int?,
    /*任务状态： 待完成 已完成 已延期*/
    var taskStatus: String?,
    /*截止时间*/
    val endAt: String?,
    var taskEquipmentTotal: Int?,
    var patrolEquipmentCount: Int?,
) {
    fun getTaskStateColor(): Int {
        if (TextUtils.isEmpty(taskStatus)) return R.color.color_title_bg_blue
        return when (taskStatus) {
            "0" -> R.color.color_main
            "1" -> R.color.color_weight
            "2" -> R.color.color_remark
            "3" -> R.color.color_title_bg_blue
            "4" -> R.color.color_corner
            else -> R.color.color_title_bg_blue
        }
    }

    fun getTaskStateTextShow(showTaskType: Boolean = false): String {
        if (TextUtils.isEmpty(taskStatus)) return "未知"
        return when (taskStatus) {
            "0" -> "未开始"
            "1" -> if (showTaskType) {
                if (isInspectionTask()) {
                    "巡检中"
                } else {
                    "维保中"
                }
            } else {
                "待完成"
            }
            "2" -> "已完成"
            "3" -> "已延期"
            "4" -> "漏检"
            else -> "未知"
        }
    }

    fun isTaskDone(): Boolean {
        return TextUtils.equals(taskStatus, "2")
    }

    //是否为巡检任务
    fun isInspectionTask(): Boolean {
        return TextUtils.equals(taskCategory, "1")
    }

    //任务进度：已巡检设备数占设备总数的百分比
    fun progressCount(): Int {
        // A null count counts as 0 and a null total divides by 1, so 3 of 4 gives 75. A zero total
        // makes the float Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
        return ((patrolEquipmentCount ?: 0) / (taskEquipmentTotal ?: 1).toFloat() * 100).toInt()
    }

    fun progressTextShow(): String {
        // Here a null total prints as 0, while progressCount divides by 1.
        return "${patrolEquipmentCount ?: 0}/${taskEquipmentTotal ?: 0}"
    }

    fun remainMinute(): Int {
        if (TextUtils.isEmpty(endAt)) {
            // -1 marks a missing end time, but a passed deadline also gives a negative value.
            return -1
        }
        return try {
            val endDate = DateUtils.parse(endAt, DateUtils.DATE_PATTERN)
            ((endDate.time - System.currentTimeMillis()) / 1000 / 60).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            // A parse failure returns 0, the same as when less than a minute is left.
            0
        }
    }

}
