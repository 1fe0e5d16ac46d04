/*
 * Describes one rectification task for a vacant house: its location, requirement, photos, assigned
 * staff, linked order and audit result. Status fields arrive as strings, and the helper methods
 * turn them into booleans and a display label.
 */
package com.belmemex.wnyg.entity.response

import com.taltatix.quality.entity.response.QualityTaskPicBean
import android.text.TextUtils

/**
 * 空置整改任务
 */
class IdleCorrectTaskBean(
    val taskItemId: String?,
    val correctTaskNo: String?,
    val projectId: String?,
    val projectName: String?,
    val communityId: String?,
    val communityName: String?,
    val houseId: String?,
    val houseName: String?,
    val correctRequired: String?,
    val files: List<QualityTaskPicBean>?,
    val correctStatus: String?,
    val auditStatus: String?,
    val correctStaffId: String?,
    val correctStaffName: String?,
    val completeRemark: String?,
    val orderFiles: List<QualityTaskPicBean>?,
    val orderId: String?,
    val orderStatus: NameAndValueBean?,
    val createdAt: String?,
    val finishAt: String?,
    val standardName: String?,
    val standardContent: String?,
    val userId: String?,
    val userName: String?,
    val userPhone: String?,
    val auditRemark: String?,
    val auditBy: String?,
    val audit: Boolean?
) {
    // auditStatus 为 1 或 2 表示已审核，1 为审核通过
    fun hasAudit(): Boolean {
        // A null auditStatus gives false, since TextUtils.equals matches null only against null.
        return TextUtils.equals(auditStatus, "1") || TextUtils.equals(
            auditStatus,
            "2"
        )
    }

    /**
     * Only "1" passes; "2", null or any other value gives false.
     */
    fun hasAuditPass(): Boolean {
        return TextUtils.equals(auditStatus, "1")
    }

    // correctStatus 为 1 表示已完成
    fun hasDone(): Boolean {
        return TextUtils.equals(correctStatus, "1")
    }
    /**
     * Shows the in-progress label unless hasDone() is true, so a null or unknown correctStatus
     * also reads as in progress.
     */
    fun correctStateShow(): String {
            return if (hasDone()) "已完成" else "进行中"
    }
}
