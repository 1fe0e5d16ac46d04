/*
 * Holds one entry in a rectification task's operation history and builds the text shown for it.
 */
package com.taltatix.quality.entity.response

import android.text.TextUtils

class QualityTaskCorrectTrackListBean(
    val taskItemId: String,
    val operateAction: String?,//操作动作 1:创建整改；2:通过整改；3:驳回整改；4:逾期关单；5:手动关单
    val operatedBy: String?,//操作人Id
    val operatedName: String?,//操作人名称
    val operatedPhone: String?,//操作人手机号
    val createdAt: String?,
    val orderId: String?,//检验单Id
    val title: String?,
    val remark: String?,//备注
) {
    /**
     * position is not read. For action "6" only the title is returned. Any other action, null
     * included, gives "title: remark" with null parts as empty text, so title "Rejected" with a
     * null remark gives "Rejected: ".
     */
    fun remarkShow(position: Int): String {
        return if (TextUtils.equals(ACTION_TYPE_RECREATE, operateAction)) {
            title ?: ""
        } else {
            "${title ?: ""}: ${remark ?: ""}"
        }
    }

    companion object {
        const val ACTION_TYPE_CREATE = "1"//创建整改
        const val ACTION_TYPE_PASS = "2"//通过整改
        const val ACTION_TYPE_REJECT = "3"//驳回整改
        const val ACTION_TYPE_CLOSE = "4"//逾期关单
        const val ACTION_TYPE_DONE = "5"//手动关单
        const val ACTION_TYPE_RECREATE = "6"
    }
}
