/*
 * Holds one step of a work order's history and turns it into display text. All audit helpers
 * derive from the handleType of auditDetail's auditResult, through auditState. The date and time
 * helpers both reformat createdAt. The operator title and remark helpers fall back to fixed labels
 * when fields are missing.
 */
package com.taltatix.ticket.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.util.DateUtils2

data class OrderRecordVo(
    val id: String,
    val orderId: String,
    val orderStatus: NameAndValueBean?,
    val nodeTitle: String?,
    val operateBy: String?,
    val operateTitle: String?,//处理人，评价人
    val operateName: String?,
    val operatePhone: String?,
    val remarkTitle: String?,
    val remark: String?,
    val audit: Boolean,
    val auditId: String?,
    val createdAt: String?,
    val auditDetail: WorkOrderAuditDetail?,
    val hadComment: Boolean?,
    val commentVo: CommentVo?,//评价信息
    val visitDetail: WorkOrderVisitDetail?,//巡检信息
    val operateVos: MutableList<WorkOrderOperateVo>?,//处理人信息
    val originalRemark: String?,
    val originalOrderNo: String?,
    val originalOrderId: String?,
    val newOrderId: String?,
    val newOrderNo: String?,
    val showAuditResult: String?,
) {
    // -1 when there is no audit result, 0 when the result has no handle type
    private val auditState: Int
        get() {
            // A missing auditDetail or auditResult returns -1 here, so forAudit and isAuditPass
            // are both false.
            val auditResult = auditDetail?.auditResult ?: return -1
            return auditResult.handleType ?: 0
        }

    fun auditRemarkInfo(): String {
        return auditDetail?.auditResult?.remark ?: ""
    }

    /**
     * 是否处于待审批状态
     */
    fun forAudit(): Boolean {
        // A result whose handleType is null maps to 0, so it still counts as waiting for approval.
        return auditState == 1 || auditState == 0
    }

    // auditState==1 提交申请  auditState==2 审批通过 auditState==3 审批驳回
    fun getAuditStateShow(): String {
        return auditDetail?.auditResult?.let {
            // Reads handleType directly rather than auditState, so a null or unknown value shows
            // an empty string.
            when (it.handleType) {
                0 -> "等待审批"
                1 -> "提交申请"
                2 -> "审批通过"
                3 -> "审批驳回"
                else -> ""
            }
        } ?: ""
    }

    fun isAuditPass() = auditState == 2

    fun getDate(): String {
        // Null or empty createdAt gives an empty string, and so does a failed conversion.
        return if (TextUtils.isEmpty(createdAt)) "" else {
            DateUtils2.changeFormat(createdAt, DateUtils2.dateFormat, DateUtils2.displayFormat) ?: ""
        }
    }

    fun getTime(): String {
        return if (TextUtils.isEmpty(createdAt)) "" else {
            DateUtils2.changeFormat(createdAt, DateUtils2.timeFormat, DateUtils2.displayFormat) ?: ""
        }
    }

    /**
     * A true hadComment always shows the reviewer label; otherwise operateTitle is used, with the
     * handler label as the default.
     */
    fun getOperateTitleShow(): String = if (hadComment == true) "评价人" else {
        if (TextUtils.isEmpty(operateTitle)) "处理人" else operateTitle ?: ""
    }

    /**
     * With remarkTitle null and remark "ok", this gives "说明：ok" with a full-width colon.
     */
    fun operatorRemarkInfo() = "${remarkTitle ?: "说明"}：${remark ?: ""}"

    /**
     * 如果被审核通过，这工时使用（调整后工时，否则：科目工时）
     */
    fun workTimeShow(): String {
        with(auditDetail?.specialData) {
            // A null specialData still keeps the label, followed by empty text.
            return if (isAuditPass()) "调整后工时：${this?.changeManHourShow() ?: ""}" else "科目工时：${this?.manHourShow() ?: ""}"
        }
    }
}
