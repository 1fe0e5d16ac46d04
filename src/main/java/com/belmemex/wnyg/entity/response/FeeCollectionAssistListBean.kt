/*
 * Nullable record of one assistance work order: the house, owner, submitter, handling files, and
 * its cancel and reply state. Two helpers turn the nullable cancel flag and the nullable reply
 * text into plain booleans.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

data class FeeCollectionAssistListBean(
    /** 任务申请日期 */
    val applyAt: String?,
    /** 协助工单Id */
    val assistId: String?,
    /** 协助工单是否撤销 */
    val cancel: Boolean?,
    /** 协助工单撤销日期 */
    val cancelAt: String?,
    /** 协助工单处理文件列表 */
    val collectionFileVos: List<FeeCollectionTaskProgressFileBean>?,
    /** 小区名称 */
    val communityName: String?,
    /** 提交人姓名 */
    val createdName: String?,
    /** 创建人手机号 */
    val createdPhone: String?,
    /** 任务房屋Id */
    val houseId: String?,
    /** 任务房屋名称 */
    val houseName: String?,
    /** 业主姓名 */
    val ownerName: String?,
    /** 业主手机号 */
    val ownerPhone: String?,
    /** 项目名称 */
    val projectName: String?,
    /** 任务备注 */
    val remark: String?,
    /** 完成备注 */
    val reply: String?,
    /** 完成时间(完成日期) */
    val replyAt: String?,
    /** 回复人姓名 */
    val replyName: String?,
    /** 任务id */
    val taskId: String?,
) {
    /**
     * A null cancel counts as not cancelled; only an explicit true returns true.
     */
    fun cancelFlag(): Boolean {
        return cancel == true
    }

    /**
     * Null and empty reply text both count as no reply, but whitespace-only text counts as a
     * reply.
     */
    fun hasReply(): Boolean {
        return !TextUtils.isEmpty(reply)
    }
}
