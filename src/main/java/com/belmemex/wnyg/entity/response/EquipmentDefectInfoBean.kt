package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.utils.DateUtils

/**
 * 设备和故障项信息
 *
 * @param checkEndAt 巡检结束时间
 * @param checkEndDay 巡检结束日期（星期）
 * @param checkStartAt 巡检开始时间
 * @param checkStartDay 巡检开始日期（星期）
 * @param communityId 部位id
 * @param communityName 部位名称
 * @param defectName 故障项名称
 * @param equipmentName 设备名称
 * @param finishAt 实际完成时间
 * @param healthName 健康度名称
 * @param manHour 维修工时
 * @param planName 计划名称
 * @param projectId 项目id
 * @param projectName 项目名称
 * @param staffId 执行人id
 * @param staffName 执行人名称
 * @param staffPhone 执行人手机号
 * @param startAt 实际开始时间
 * @param taskCategory 任务分类（1-巡检任务）
 * @param taskStatus 任务状态，0未开始，1待完成，2已完成，3已延期，4漏检
 * @param weight 授权比例
 * @param executeFrequency 执行频率（2-一次性任务）
 */
class EquipmentDefectInfoBean(
    val checkEndAt: String?,
    val checkEndDay: Int?,
    val checkStartAt: String?,
    val checkStartDay: Int?,
    val communityId: String?,
    val communityName: String?,
    val defectName: String?,
    val equipmentName: String?,
    val finishAt: String?,
    val healthName: String?,
    val manHour: Int?,
    val planName: String?,
    val projectId: String?,
    val projectName: String?,
    val staffId: String?,
    val staffName: String?,
    val staffPhone: String?,
    val startAt: String?,
    val taskCategory: String?,
    val taskStatus: String?,
    val weight: String?,
    val executeFrequency: String?
) {

    /**
     * Only the exact string "1" is an inspection task. Null returns false.
     */
    fun isInspectionTask(): Boolean {
        return TextUtils.equals(taskCategory, "1")
    }

    /**
     * Only executeFrequency "2" means a one-time task.
     */
    fun isOneTimeTask(): Boolean {
        return TextUtils.equals(executeFrequency, "2")
    }

    /**
     * 获取返回显示的状态文字
     */
    fun getTaskStateTextShow(): String {
        // Null or empty status, and any code outside 0 to 4, both show 未知.
        if (TextUtils.isEmpty(taskStatus)) {
            return "未知"
        }
        return when (taskStatus) {
             "0" -> "未开始"
            "1" -> "待完成"
            "2" -> "已完成"
            "3" -> "已延期"
            "4" -> "漏检"
            else -> "未知"
        }
    }

    /**
     * 获取巡检日期字符串
     */
    fun getInspectionDate(): String {
        // A missing day leaves that side blank. With both days null the result is just "至".
        var startDay = ""
        if (checkStartDay != null) {
            startDay = DateUtils.getWeekByInt(checkStartDay!!)
        }
        var endDay = ""
        if (checkEndDay != null) {
            endDay = DateUtils.getWeekByInt(checkEndDay!!)
        }

        return "$startDay" +"至"+"$endDay"
    }

    /**
     * 获取巡检时间
     */
    fun getInspectionTime(): String {
        // Null times become empty strings. With both null the result is " - ".
        val start = checkStartAt ?: ""
        val end = checkEndAt ?: ""
        return "$start - $end"
    }
}
