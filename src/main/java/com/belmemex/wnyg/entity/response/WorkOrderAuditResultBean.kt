/*
 * Turns one audit record into display text: a labelled participant line, a status label, a remark,
 * and the date and time of the step. Type 1 labels the participant as submitter and every other
 * type as reviewer, while date and time come from handleAt with arrivalAt as the fallback.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

import com.belmemex.wnyg.utils.DateUtils

/**
 * 工单审核，的详情信息中的 auditResult
 */
class WorkOrderAuditResultBean(
    val remark: String?,
    val handleType: Int?,
    val participantName: String?,
    val participantPhone: String?,
    val arrivalAt: String?,
    val handleAt: String?,
) {
    //handleType    int 操作类型：0待审核，1提交申请，2通过，3被驳回

    fun handleUserInfo(): String {
        val phone = if (isApplyItem()) "提交人：${participantName ?: ""} ${participantPhone ?: ""}"
        else "审核人：${participantName ?: ""} ${participantPhone ?: ""}"
        return phone
    }

    fun handleTypeDesc(): String {
        // A null handleType returns an empty string at once, and any code other than 0 to 3 also
        // gives an empty label.
        return when (handleType ?: return "") {
            1 -> "提交申请"
            0 -> "待审核"
            2 -> "审核通过"
            3 -> "审核驳回"
            else -> ""
        }
    }

    fun handleRemark(): String {
        return "说明：${remark ?: ""}"
    }

    fun getDate(): String {
        // When handleAt is null or empty, arrivalAt is used instead; if both are empty, or the
        // conversion returns null, the result is an empty string.
        val date = if (TextUtils.isEmpty(handleAt)) arrivalAt else handleAt
        if (TextUtils.isEmpty(date)) return ""
        return DateUtils.convert(date, DateUtils.DATE_PATTERN, DateUtils.SOURCE_PATTERN) ?: ""
    }

    fun getTime(): String {
        val date = if (TextUtils.isEmpty(handleAt)) arrivalAt else handleAt
        if (TextUtils.isEmpty(date)) return ""
        return DateUtils.convert(date, DateUtils.TIME_PATTERN, DateUtils.SOURCE_PATTERN) ?: ""
    }


    /**
     * 是否是申请事项
     */
    private fun isApplyItem(): Boolean {
        return handleType?.let { it == 1 } ?: false
    }

    fun hasPass(): Boolean {
        return handleType?.let { it == 2 } ?: false
    }

    fun showHandleResultInfo(): String {
        // Passed (2) and rejected (3) steps both show the remark as feedback; any other type, or
        // null, shows nothing.
        if (handleType?.let { it == 2 } == true) {
            return "审批反馈：${remark ?: ""}"
        } else if (handleType?.let { it == 3 } == true) {
            return "审批反馈：${remark ?: ""}"
        }
        return ""
    }

}
