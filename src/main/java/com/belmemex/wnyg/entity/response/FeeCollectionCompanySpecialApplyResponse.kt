/*
 * Nullable record of one special application against a fee collection task, as returned by the
 * server. It carries applicant, auditor, contract, party, fee, reason and attachment details.
 * Amounts and dates are kept as strings, and reasons arrive both as an id list and as combined
 * text. Its one helper turns the level colour string into a colour int for display, falling back
 * to a resource colour.
 */
package com.belmemex.wnyg.entity.response

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import com.pelmeza.basecore.utils.ResColorUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.FeeCollectionFileBody

data class FeeCollectionCompanySpecialApplyResponse(
    /** 异常标签Id */
    val abnormalityId: String?,
    /** 申请时间 */
    val applyAt: String?,
    /** 申请人 */
    val applyName: String?,
    /** 申请人联系方式 */
    val applyPhone: String?,
    /** 申请人Id */
    val applyStaffId: String?,
    /** 上传附件详情 */
    val attachments: List<FeeCollectionFileBody>?,
    /** 审核时间 */
    val auditAt: String?,
    /** 审核结果说明 */
    val auditRemark: String?,
    /** 审核员Id */
    val auditStaffId: String?,
    /** 审核员 */
    val auditStaffName: String?,
    /** 审核员联系方式 */
    val auditStaffPhone: String?,
    /** 审核人列表 */
    val auditStaffs: List<InspectionHandlerBean>?,
    /** 审核状态 */
    val auditStatus: String?,
    /** 流程详情 */
    val bpmnUrl: String?,
    /** 小区Id */
    val communityId: String?,
    /** 小区名称 */
    val communityName: String?,
    /** 合同Id */
    val contractId: String?,
    /** 合同名称 */
    val contractName: String?,
    /** 合同编号 */
    val contractNo: String?,
    /** 创建日期 */
    val createdAt: String?,
    /** 创建人Id */
    val createdBy: String?,
    /** 创建人 */
    val createdName: String?,
    /** 代收期限 */
    val days: String?,
    /** 截止日期 */
    val deadlineDate: String?,
    /** 流程Id */
    val flowId: String?,
    /** 级别Id */
    val levelId: String?,
    /** 级别名称 */
    val levelName: String?,
    /** 是否涉诉 */
    val litigate: Boolean?,
    /** 涉诉类型Id */
    val litigateType: String?,
    /** 流水编号 */
    val number: String?,
    /** 业委会Id */
    val organizationId: String?,
    /** 甲方 */
    val partyA: String?,
    /** 乙方 */
    val partyB: String?,
    /** 甲方人名 */
    val partyAName: String?,
    /** 甲方手机号 */
    val partyAPhone: String?,
    /** 项目Id */
    val projectId: String?,
    /** 项目名称 */
    val projectName: String?,
    /** 特殊申请原因id */
    val reasonIds: List<String>?,
    /** 特殊申请原因 */
    val reasonIdsText: String?,
    /** 申请描述信息 */
    val reasonText: String?,
    /** 备注 */
    val remark: String?,
    /** 任务编号 */
    val taskCode: String?,
    /** 任务Id */
    val taskId: String?,
    /** 任务名称 */
    val taskName: String?,
    /** 级别颜色(十六进制) */
    val levelColor: String?,
    /** 合同金额 */
    val totalFee: String?,
    /** 已回款 */
    val returnedFee: String?,
    /** 待回款 */
    val currentFee: String?,
    /** 是否有效 */
    val valid: Boolean?,
) {
    // Starts from the resource colour and replaces it only when levelColor is non-empty and
    // parses. A null, empty or malformed levelColor still yields a colour int.
    fun getTaskLevelBgColor(context: Context): Int {
        // Set before any parsing, so null, empty or unparseable input all return this colour.
        var taskLevelBgColor: Int = ResColorUtils.getColor(context, R.color.color_5895eb)
        if (!TextUtils.isEmpty(levelColor)) {
            try {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on unknown input, e.g. a hex string missing its leading
                // #.
                taskLevelBgColor = Color.parseColor(levelColor)
            } catch (e: Exception) {
                // A bad string is only logged, and the fallback colour set above is kept.
                e.printStackTrace()
            }
        }
        return taskLevelBgColor
    }
}
