/*
 * Formats the extra data of an audit step for display: man-hours scaled by the original or
 * adjusted weight, the list of assistants, and the delay as either a target time or a duration in
 * hours. getDelayShow picks the delay label and value as a pair.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.util.device.DurationFormatter

class WorkOrderAuditSpecialData(
    val redeployUserId: String?,
    val redeployUserPhone: String?,
    val redeployUserName: String?,
    val delayAt: String?,
    val delayDuration: String?,
    val manHour: String?,
    val weight: String?,
    val changeWeight: String?,
    val assistantList: List<WorkOrderHandle>?,

    ) {
    /**
     * 人工调整后的 人时
     */
    fun changeManHourShow(): String {
        // Multiplies manHour by changeWeight with rounding and passes the product to
        // formatMinutes; manHourShow does the same with weight.
        return DurationFormatter.formatMinutes(
            DurationFormatter.multiplyRounded(manHour, changeWeight)
        )
    }

    /**
     * 人时
     */
    fun manHourShow(): String {
        return DurationFormatter.formatMinutes(
            DurationFormatter.multiplyRounded(manHour, weight)
        )
    }

    /**
     * 协助人
     */
    fun getAssistantUserShow(): String {
        val assistantList = assistantList
        if (assistantList.isNullOrEmpty()) {
            return ""
        }
        var show = ""
        assistantList.forEachIndexed { index, workOrderHandle ->

            if (index == 0) {
                show += "${workOrderHandle.staffName} ${workOrderHandle.getStarffPhone()}"
            } else {

                // Each assistant after the first starts on a new line padded with spaces before
                // the name and phone.
                show += "\n          " + "     ${workOrderHandle.staffName} ${workOrderHandle.getStarffPhone()}"
            }
        }
        return show
    }

    /**
     * 申请延期至 或者 延期时长
     */
    fun getDelayShow(isDetail: Boolean = false): Pair<String, String> {
        // A non-empty delayAt takes priority over delayDuration; isDetail only changes the label
        // text.
        return if (!TextUtils.isEmpty(delayAt)) {

            if (isDetail) "延  期  至：" to "${delayAt ?: ""}"
            else "申请延期至：" to "${delayAt ?: ""}"

        } else {

            "延期时长：" to getDelayTimeShow()

        }
    }

    /**
     * 表单展示
     */
    private fun getDelayTimeShow(): String {
        if (TextUtils.isEmpty(delayDuration)) return "0小时"
        try {
            // A non-numeric delayDuration makes toInt throw, which falls back to the same 0-hour
            // text as an empty value.
            val delay = delayDuration?.toInt() ?: 0
            return DurationFormatter.formatHours(delay)
        } catch (e: Exception) {
            e.printStackTrace()
            return "0小时"
        }

    }

    /**
     * 调整后的，系数
     */
    fun getRealWeight(): String {

        if (!TextUtils.isEmpty(changeWeight)) {
            return "$changeWeight"
        }
        return weight ?: ""
    }
}
