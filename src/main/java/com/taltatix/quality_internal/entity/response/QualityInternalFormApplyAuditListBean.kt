/*
 * Response model for one form-apply audit list entry, with helpers that turn applyStatus and
 * applyType codes into a display color and labels. Status "1", "2" and "3" map to pending,
 * approved and rejected. A null or unknown status falls back to the pending color but gets an
 * empty label.
 */
package com.taltatix.quality_internal.entity.response

import android.text.TextUtils

import com.taltatix.quality_internal.QualityInternalColorRes

class QualityInternalFormApplyAuditListBean(
    val applyId: String?,
    val applyNo: String?,
    val applyReason: String?,
    val applyStatus: String?,
    val applyType: String?,
    val approvalDesc: String?,
    val categoryId: String?,
    val categoryName: String?,
    val communityRelations: List<QualityInternalFormApplyCommunityRelationBean>?,
    val createdAt: String?,
    val createdBy: String?,
    val createdName: String?,
    val formId: String?,
    val formName: String?,
    val lineName: String?,
    val lineValue: String?,
    val organizationId: String?,
    val projectId: String?,
    val projectName: String?,
    val updatedAt: String?,
    val updatedBy: String?,
    val updatedName: String?,
) {

    /**
     * 审核状态颜色
     */
    fun applyStatusColor(): Int {
        // TextUtils.equals accepts a null applyStatus, so null falls through to the final else and
        // gets colorPending, the same as "1".
        return if (TextUtils.equals(applyStatus, "1")) {
            QualityInternalColorRes.colorPending
        } else if (TextUtils.equals(applyStatus, "2")) {
            QualityInternalColorRes.colorSuccess
        } else if (TextUtils.equals(applyStatus, "3")) {
            QualityInternalColorRes.colorRejected
        } else {
            QualityInternalColorRes.colorPending
        }
    }


    /**
     * 审核状态文案
     */
    fun applyStatusStr(): String {
        // Unlike applyStatusColor, an unrecognized or null status gives an empty string here, so
        // such an entry shows the pending color with no text.
        return if (TextUtils.equals(applyStatus, "1")) {
            "待审批"
        } else if (TextUtils.equals(applyStatus, "2")) {
            "已通过"
        } else if (TextUtils.equals(applyStatus, "3")) {
            "被驳回"
        } else {
            ""
        }
    }

    /**
     * 申请类型文案
     */
    fun applyTypeName(): String {
        // Only type "1" has a label; every other value, null included, returns an empty string.
        return if (TextUtils.equals(applyType, "1")) {
            "申请删除"
        } else {
            ""
        }
    }

}
