/*
 * Carries one task record and turns its string status code into a display color and a Chinese
 * label. Null, empty or unrecognised codes fall back to the blue color and "未知". Only category "1"
 * counts as a patrol task.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.R

/**
 * 检查事务记录对象
 */
data class InspectionTaskRecordBean(
    /*记录表ID*/
    val recordId: String?,
    /*任务id*/
    val taskId: String?,
    /*任务名称*/
    val planName: String?,
    /*任务类型 0:维保任务,1:巡检任务,2:检查点维保任务*/
    val taskCategory: String?,
    /*工时*/
    val manHour: String?,
    /*可获得工时积分*/
    val confirmWeight: String?,
    /*标准工时*/
    val standardHour: Int?,
    /*完成时间*/
    val taskFinishAt: String?,
    /*签收时间*/
    val finishAt: String?,
    /*该记录办理人信息*/
    val taskHandlerList: List<InspectionHandlerBean>?,
    /*设备类别名称*/
    val equipmentCategoryName: String?,
    /*检查结果 true：正常，false：异常*/
    val result: Boolean?,
    /* 任务状态——0未开始   1待完成   2已完成   3已延期*/
    val taskStatus: String?
) {
    fun getTaskStateColor(): Int {
        // An empty or null status gets the same blue as code "3" and any unlisted code.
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

    fun getTaskStateTextShow(): String {
        // Code "4" gets its own label, though the field comment lists only 0 to 3.
        if (TextUtils.isEmpty(taskStatus)) return "未知"
        return when (taskStatus) {
            "0" -> "未开始"
            "1" -> "待完成"
            "2" -> "已完成"
            "3" -> "已延期"
            "4" -> "漏检"
            else -> "未知"
        }
    }

    //是否为巡检任务
    fun isInspectionTask(): Boolean {
        // The literal is non-null, so a null category gives false.
        return TextUtils.equals(taskCategory, "1")
    }
}
