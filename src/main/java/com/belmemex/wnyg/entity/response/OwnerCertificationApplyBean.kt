/*
 * Carries one owner-certification application record and turns its raw fields into display values:
 * a status label, a background colour resource picked from the relation type code, and a pending
 * check. Status code "0" means pending in both applyStatusShow and isForDeal, so the two stay in
 * step.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

import com.belmemex.wnyg.R

/**
 * @description 业主认证 申请记录Bean
 */
class OwnerCertificationApplyBean(val applicantName: String?, val applicantPhone: String?,
                                  val applicantUserId: String?, val auditAt: String?,
                                  val auditRemark: String?, val communityId: String?, val communityName: String?,
                                  val createdAt: String?, val houseFullName: String?,
                                  val houseId: String?, val houseName: String?, val id: String?,
                                  val images: List<String>?, val ownerName: String?, val ownerPhone: String?,
                                  val ownerUserId: String?, val projectId: String?, val projectName: String?,
                                  val relationType: NameAndCodeBean?, val remark: String?,
                                  val serialNumber: String?, val source: String?, val staffId: String?,
                                  val staffName: String?, val status: String?) {

    /**
     * 申请状态显示
     */
    fun applyStatusShow(): String {
        // An empty or null status, or any code other than "0", "1" or "2", yields an empty label
        // rather than failing.
        return when {
            TextUtils.isEmpty(status) -> ""
            else -> when (status) {
                "0" -> "待审批"
                "1" -> "已通过"
                "2" -> "已驳回"
                else -> ""
            }
        }
    }

    /**
     * 业主类型 背景颜色
     */
    fun getUserTypeBgColor(): Int {
        return relationType?.let {
            // Only relation code "1" picks homeUnreadBgColor; a null relationType, an empty code
            // or any other code falls back to officePreservationColor.
            if (!TextUtils.isEmpty(it.code) && it.code == "1") R.color.homeUnreadBgColor else R.color.officePreservationColor
        } ?: R.color.officePreservationColor
    }

    /**
     * 是否待处理的申请信息
     */
    fun isForDeal(): Boolean {
        // TextUtils.equals accepts a null status and returns false for it.
        return TextUtils.equals("0", status)
    }
}
