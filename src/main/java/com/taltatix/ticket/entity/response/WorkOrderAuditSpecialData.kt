/*
 * Formats an audit's special-request data for display. A delay is shown either as a deadline or as
 * a duration, and work hours are scaled by the weight or by the changed weight. Assistants are
 * listed one per line. Number formatting is left to DurationFormatter, and an empty or unparseable
 * delay duration falls back to the zero-hour text.
 */
package com.taltatix.ticket.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.util.device.DurationFormatter

// 延期、处理时间、重新派工等特殊数据

class WorkOrderAuditSpecialData(
    val redeployUserId: String?,//重新派工责任人id
    val redeployUserPhone: String?,//重新派工责任人手机号
    val redeployUserName: String?, //重新派工责任人姓名
    val delayAt: String?,          //延期截止日期
    val delayDuration: String?,    //延期时间长度  分钟
    val manHour: String?,          //工单工时  分钟
    val weight: String?,           //工单权重/系数
    val changeWeight: String?,     //工单变更权重/系数
    val assistantList: List<WorkOrderHandle>? //协助人列表
) {
    //获取的是延期时间的展示
    private fun getDelayTimeShow(): String {
        if (TextUtils.isEmpty(delayDuration)) {
            return "0小时"
        }
        return try {
            // delayDuration is parsed as an integer, so a value such as "1.5" throws
            // NumberFormatException and shows 0 hours.
            DurationFormatter.formatHours(delayDuration?.toInt() ?: 0)
        } catch (ex: Exception) {
            ex.printStackTrace()
            "0小时"
        }
    }

    fun manHourShow(): String {
        return DurationFormatter.formatMinutes(DurationFormatter.multiplyRounded(manHour, weight))
    }

    fun changeManHourShow(): String {
        return DurationFormatter.formatMinutes(DurationFormatter.multiplyRounded(manHour, changeWeight))
    }

    fun getRealWeight(): String {
        // A non-empty changeWeight wins; otherwise the original weight is used, or an empty string
        // when it is null.
        return if (!TextUtils.isEmpty(changeWeight)) {
            changeWeight ?: ""
        } else {
            weight ?: ""
        }
    }

    //协助人文本显示
    fun getAssistantUserShow(): String {
        if (assistantList.isNullOrEmpty()) {
            return ""
        }

        var userStr = ""
        assistantList.forEachIndexed { index, workOrderHandle ->
            if (index == 0) {
                userStr += "${workOrderHandle.staffName} ${workOrderHandle.getStarffPhone() ?: ""}"
            } else {
                // Each later assistant starts a new line indented by the run of spaces, and a
                // missing phone prints as empty.
                userStr += "\n               ${workOrderHandle.staffName} ${workOrderHandle.getStarffPhone() ?: ""}"
            }
        }

        return userStr
    }

    /**
     * @param isViewList 是否是列表页
     */
    fun getDelayShow(isViewList: Boolean = false): Pair<String, String> {
        // A non-empty delayAt takes precedence as a deadline, with a shorter label on list pages;
        // otherwise the delay duration is shown.
        return if (!TextUtils.isEmpty(delayAt)) {
            if (isViewList) {
                Pair("延  期  至：", delayAt ?: "")
            } else {
                Pair("申请延期至：", delayAt ?: "")
            }
        } else {
            Pair("延期时长：", getDelayTimeShow())
        }
    }
}
