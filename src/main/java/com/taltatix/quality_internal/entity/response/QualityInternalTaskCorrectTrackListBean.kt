/*
 * One entry in a correction task's track list, holding the operator, an action code and a helper
 * that joins title and remark for display.
 */
package com.taltatix.quality_internal.entity.response

import android.text.TextUtils

class QualityInternalTaskCorrectTrackListBean(
        val createdAt: String?,
        val id: String?,
        /**
         * 操作类型1、产生 2、通过 3、驳回 4、关闭 5、完成
         */
        val operateAction: String?,

        val operatedBy: String?,
        val operatedName: String?,
        val operatedPhone: String?,
        val orderId: String?,
        val remark: String?,
        val taskFormId: String?,
        val title: String?
) {
    /**
     * String values of operateAction, matching the codes listed in that field's comment.
     */
    companion object {
        const val ACTION_TYPE_CREATE = "1"
        const val ACTION_TYPE_PASS = "2"
        const val ACTION_TYPE_REJECT = "3"
        const val ACTION_TYPE_CLOSE = "4"
        const val ACTION_TYPE_DONE = "5"
    }

    fun remarkShow(position: Int): String {
        // With remark null or empty, the text is just title, or empty if title is null; otherwise
        // title "A" and remark "B" give "A: B".
        return if (TextUtils.isEmpty(remark)) {
            title ?: ""
        } else {
            StringBuilder().run {
                append(title ?: "")
                append(": ")
                append(remark ?: "")
                this
            }.toString()
        }
    }
}
