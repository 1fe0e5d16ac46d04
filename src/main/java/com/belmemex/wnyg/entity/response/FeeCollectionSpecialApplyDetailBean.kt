/*
 * Response model for one special application's detail, covering the applicant, auditor, house,
 * owner, fees, validity period and attachments. typeStr turns the type code into a display label.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

/**
 * Every field is nullable, so readers must handle values missing from the response.
 */
class FeeCollectionSpecialApplyDetailBean(
    // 申请时间
    val applyAt: String?,
    val applyId: String?,
    // 申请人姓名
    val applyName: String?,
    // 申请人手机号
    val applyPhone: String?,
    val applyStaffId: String?,
    // 审核时间
    val auditAt: String?,
    // 审核人备注
    val auditRemark: String?,

    // 审核状态
    val auditStatus: String?,
    // 审核人id
    val auditStaffId: String?,
    //审核人姓名
    val auditStaffName: String?,
    val auditStaffPhone: String?,// 审核人电话
    // 小区名称
    val communityName: String?,
    val createdAt: String?,
    val createdBy: String?,
    // 创建人
    val createdName: String?,

    val currentFee: String?,
    //流程id
    val flowId: String?,
    val historyFee: String?,
    // 房屋id
    val houseId: String?,
    // 房屋名称
    val houseName: String?,
    val lawType: String?,
    // 专项申请编号
    val number: String?,
    val organizationId: String?,
    // 户主姓名
    val ownerName: String?,
    // 户主手机号
    val ownerPhone: String?,
    val projectName: String?,
    // 申请人备注
    val remark: String?,
    val taskId: String?,
    val totalFee: String?,
    // 专项申请类型
    val type: String?,
    val typeIds: MutableList<String>?,
    val typeNames: String?,
    val whiteListDeadline: String?,
    // 白名单月份
    val whiteListMonth: String?,

    val levelName: String?,
    val levelColor: String?,
    //流程url
    val bpmnUrl: String?,
    val valid: Boolean?,
    val validDays: String?,// 生效天数
    val validDeadline: String?,//截止日期
    // 附件列表
    val attachments: MutableList<String>?,
    val auditStaffs: MutableList<AppStaffBaseInfoBean>?
) {

    // 1-白名单 2-法催 3-临时停催 4-已售未收
    fun typeStr(): String {
        // This default label is returned for a null or empty type and for any code other than 1 to
        // 4.
        var str = "未知"
        // TextUtils.isEmpty counts both null and an empty string as empty, so it returns before
        // reaching the when.
        if (TextUtils.isEmpty(type)) {
            return str
        }
        // Codes are matched as exact strings. "3" gives 临时停催, while "03" or " 3" falls through and
        // keeps the default label.
        when (type) {
            "1" -> {
                str = "白名单"
            }
            "2" -> {
                str = "法催"
            }
            "3" -> {
                str = "临时停催"
            }
            "4" -> {
                str = "已售未收"
            }
        }
        return str
    }


}
