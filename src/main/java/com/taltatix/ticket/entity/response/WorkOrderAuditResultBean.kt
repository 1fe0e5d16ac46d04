/*
 * Turns one audit step's raw fields into display text. handleType picks the status label, the
 * submitter or auditor prefix and whether feedback is shown. The date and time come from handleAt,
 * or from arrivalAt when handleAt is empty. Null fields render as empty text instead of failing.
 */
package com.taltatix.ticket.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.util.DateUtils2

//审核结果
class WorkOrderAuditResultBean(
        val remark: String?, //处理说明
        val handleType: Int?, //处理类型 0 待审核 1提交申请  2审核通过 3 审核驳回
        val participantName: String?, //处理人姓名
        val participantPhone: String?, //处理人电话
        val arrivalAt: String?, //到达时间
        val handleAt: String?, //申请、延期、审核、退回时间
) {
    //是否是申请选项
    private fun isApplyItem(): Boolean {
        // Only code 1 counts as an application, so a null or any other code makes handleUserInfo
        // use the auditor label.
        handleType?.let {
            return it == 1
        }
        return false
    }

    //审核状态文本
    fun handleTypeDesc(): String {
        val nonNullHandleType = handleType ?: return ""
        return when (nonNullHandleType) {
            0 -> {
                "待审核"
            }
            1 -> {
                "提交申请"
            }
            2 -> {
                "审核通过"
            }
            3 -> {
                "审核驳回"
            }
            else -> ""
        }
    }

    //显示文本
    fun handleUserInfo(): String {
        return if (isApplyItem()) {
            "提交人：${participantName ?: ""} ${participantPhone ?: ""}"
        } else {
            "审核人：${participantName ?: ""} ${participantPhone ?: ""}"
        }
    }

    fun hasPass():Boolean {
        return handleType != null && handleType == 2
    }

    //审核日期
    fun getDate(): String {
        var dateStr = handleAt

        // handleAt takes priority, and arrivalAt is used only when handleAt is null or empty;
        // getTime applies the same fallback.
        if (TextUtils.isEmpty(handleAt)) {
            dateStr = arrivalAt
        }
        if (TextUtils.isEmpty(dateStr)) {
            return ""
        }
        // Reformats the text from INPUT_PATTERN to DATE_PATTERN, and a null result from
        // convertFormat becomes an empty string.
        dateStr = DateUtils2.convertFormat(dateStr, DateUtils2.DATE_PATTERN, DateUtils2.INPUT_PATTERN)
        return dateStr ?: ""
    }

    //审核时间
    fun getTime(): String {
        var timeStr = handleAt

        if (TextUtils.isEmpty(handleAt)) {
            timeStr = arrivalAt
        }

        if (TextUtils.isEmpty(timeStr)) {
            return ""
        }
        timeStr = DateUtils2.convertFormat(timeStr, DateUtils2.TIME_PATTERN, DateUtils2.INPUT_PATTERN)
        return timeStr ?: ""
    }

    //申请备注
    fun handleRemark(): String {
        return "说明：${remark ?: ""}"
    }

    //审批回执
    fun showHandleResultInfo(): String {
            // Approved (2) and rejected (3) both show the remark as feedback; pending, submitted,
            // null or unknown codes show nothing.
            if (handleType != null && handleType == 2) { //审核通过
                return "审批反馈：${remark ?: ""}"
            }
            if (handleType != null && handleType == 3) { //驳回
                return "审批反馈：${remark ?: ""}"
            }

        return ""
    }
}
