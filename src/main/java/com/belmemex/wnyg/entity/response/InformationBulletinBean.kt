/*
 * Holds one information bulletin from the server, with nested comments, trends and main/copy
 * recipient lists, and derives state flags from its string codes. Every check uses
 * TextUtils.equals, so a null code gives false instead of throwing.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

class InformationBulletinBean(
    val bulletinId: String?,
    val bulletinNo: String?,
    private val bulletinStatus: String?,
    val buttonType: String?,
    val categoryRemark: String?,
    val comment: String?,
    val comments: List<InformationBulletinCommentBean>?,
    val confirmRemark: String?,
    val copySendPersons: List<InformationBulletinUserBean>?,
    val mainSendPersons: List<InformationBulletinUserBean>?,
    val createdAt: String?,
    val departmentId: String?,
    val eventName: String?,
    val finishAt: String?,
    val firstCategoryId: String?,
    val firstCategoryName: String?,
    val projectCode: String?,
    val projectId: String?,
    val projectName: String?,
    val remark: String?,
    val reportStaffId: String?,
    val reportStaffName: String?,
    val reportStaffPhone: String?,
    val secondCategoryId: String?,
    val secondCategoryName: String?,
    val trend: String?,
    val trends: List<InformationBulletinTrendBean>?,
    val count: Int?,
    val content: String?, val title: String?, val writtenAt: String?, val writtenContent: String?,
    val type: String?
) {
    fun hadDone(): Boolean {
        // Only bulletinStatus is read here; the field is private, so callers must use this method
        // instead of reading the code.
        return TextUtils.equals(bulletinStatus, "4")
    }

    /**
     * A null count becomes zero, so callers can show or compare it without a null check.
     */
    fun messageUnReadCount() = count ?: 0

    /**
     * 是否是已处理状态，可确认
     */
    fun isDoneForConfirm(): Boolean {
        // Two type codes count as confirmable; any other value, including null, returns false.
        return TextUtils.equals(type, "4") || TextUtils.equals(type, "7")
    }

    fun isReject(): Boolean {
        return TextUtils.equals(type, "5")
    }

    fun isTypeDone(): Boolean {
        return TextUtils.equals(type, "6")
    }

    /**
     * 是否是书面关闭被驳回的
     */
    fun isWrittenCloseReject(): Boolean {
        // This reads buttonType, not type, so it can be true regardless of the type-based checks
        // above.
        return TextUtils.equals(buttonType, "1")
    }
}
