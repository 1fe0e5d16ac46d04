/*
 * Describes one operation step of a work order and turns its raw fields into display text. Audit
 * helpers all read auditDetail.auditResult.handleType. getAuditState reduces that to a number,
 * which isAuditPass, forAudit and workTimeShow then test. getDate and getTime reformat createdAt
 * through DateUtils. Every helper falls back to an empty string or a default label when fields are
 * missing.
 */
package com.belmemex.wnyg.entity.response

import com.taltatix.ticket.entity.response.WorkOrderOperateVo

import com.taltatix.ticket.entity.response.CommentVo

import android.text.TextUtils
import com.belmemex.wnyg.utils.DateUtils

data class OrderRecordVo(
    val id: String,
    val orderId: String,
    val orderStatus: NameAndValueBean?,
    val nodeTitle: String?,  //操作title
    val operateBy: String?,//操作人id
    val operateTitle: String?,
    val operateName: String?, //操作人姓名
    val operatePhone: String?,//操作人电话
    val remarkTitle: String?, //备注标题
    val remark: String?,    //备注
    val audit: Boolean,//是否为审核操作
    val auditId:String?,//审核id
    val createdAt: String?,//操作时间

    //审核状态
    val auditDetail: WorkOrderAuditDetail?,//审核详情
    val hadComment: Boolean?,   //是否已评价 false:未评价 true:已评价
    val commentVo: CommentVo?,  //评论详情
    val visitDetail: WorkOrderVisitDetail?,  //上门确认信息
    val operateVos: List<WorkOrderOperateVo>?,  //执行工单详情
    val originalRemark:String?,

    //重新生成工单信息
    val originalOrderNo:String?,//原工单编号
    val originalOrderId: String?, //原工单Id
    val newOrderId:String?,   //新工单Id
    val newOrderNo:String?,    //新工单No

    //显示审核状态
    val showAuditResult:String?
) {
    /**
     * 审核状态 未审核 :0 申请 :1，通过 :2 ，驳回:3，无审核结果:-1
     */
    private fun getAuditState(): Int {
        // A missing detail or result gives -1, so neither isAuditPass nor forAudit is true.
        if (auditDetail == null) return -1
        if (auditDetail.auditResult == null) return -1
        // A null handleType counts as 0, so forAudit still returns true for it.
        return auditDetail.auditResult.handleType ?: 0
    }

    /**
     * 获取审核状态描述
     */
    fun getAuditStateShow(): String {
        // Unlike getAuditState, a null handleType here falls to the else branch and shows an empty
        // string.
        if (auditDetail?.auditResult == null) return ""
        val statusDesc = when (auditDetail.auditResult.handleType) {
            0 -> "等待审批"
            1 -> "提交申请"
            2 -> "审批通过"
            3 -> "审批驳回"
            else -> ""
        }
        return statusDesc
    }

    /**
     * 格式化后的日期
     */
    fun getDate(): String {
        return if (TextUtils.isEmpty(createdAt)) {
            ""
        } else {
            // A null result from the conversion also becomes an empty string.
            DateUtils.convertFormat(createdAt!!, DateUtils.DATE_PATTERN, DateUtils.SOURCE_PATTERN)
                ?: ""
        }
    }

    /**
     * 格式化后的时间
     */
    fun getTime(): String {
        return if (TextUtils.isEmpty(createdAt)) {
            ""
        } else {
            DateUtils.convertFormat(createdAt!!, DateUtils.TIME_PATTERN, DateUtils.SOURCE_PATTERN)
                ?: ""
        }
    }

    /**
     * 是否审批通过
     */
    fun isAuditPass(): Boolean = 2 == getAuditState()

    /**
     * 是否待审批：未审批或已提交申请
     */
    fun forAudit(): Boolean = 1 == getAuditState() || 0 == getAuditState()

    /**
     * 操作人显示抬头
     */
    fun getOperateTitleShow(): String {
        return when {
            // The comment flag takes priority: hadComment true shows "评价人" even when operateTitle
            // is set.
            hadComment ?: false -> {
                "评价人"
            }

            // TextUtils.isEmpty treats both null and "" as empty.
            TextUtils.isEmpty(operateTitle) -> {
                "处理人"
            }

            else -> {
                operateTitle ?: ""
            }
        }
    }

    /**
     * 备注描述
     */
    fun operatorRemarkInfo(): String {
        // With remarkTitle and remark both null, the result is "说明：".
        val string = StringBuilder().append(remarkTitle ?: "说明")
            .append("：").append(remark ?: "").toString()
        return string
    }

    /**
     * 审批备注内容
     */
    fun auditRemarkInfo(): String = auditDetail?.auditResult?.remark ?: ""

    /**
     * 工时描述
     */
    fun workTimeShow(): String {
        // Only handleType 2 shows the adjusted hours; no audit, or any other state, shows the
        // subject hours. Without specialData, only the label remains.
        if (isAuditPass()) {
            return "调整后工时：${auditDetail?.specialData?.changeManHourShow() ?: ""}"
        } else {
            return "科目工时：${auditDetail?.specialData?.manHourShow() ?: ""}"
        }
    }
}
