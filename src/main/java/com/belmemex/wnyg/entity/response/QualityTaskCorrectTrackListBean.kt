/*
 * Holds one entry of a rectification-order timeline and builds the remark text shown for it.
 * operateAction is compared with the ACTION_TYPE_ codes in the companion.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

class QualityTaskCorrectTrackListBean(
    val taskItemId: String,
    val operateAction: String?, //操作 1:创建;2:审核通过;3:审核驳回;4:逾期关闭;5:逾期完成;6:驳回再提交
    val operatedBy: String?,
    val operatedName: String?,
    val operatedPhone: String?,
    val createdAt: String?,
    val orderId: String?,
    /**
     * 操作时间轴的标题
     */
    val title: String?,
    /**
     * 备注
     */
    val remark: String?
) {
    /**
     * Returns the title alone for ACTION_TYPE_RECREATE. Otherwise it returns "title: remark", with
     * each null replaced by an empty string, and a null operateAction also takes this form.
     * Example: title "Rejected" with remark null gives "Rejected: ".
     */
    fun remarkShow(position: Int): String {
        //有些备注内容不需要加title前缀
        return if (TextUtils.equals(ACTION_TYPE_RECREATE, operateAction)) {
            title ?: ""
        } else {
            "${title ?: ""}: ${remark ?: ""}"
        }
    }

    companion object {
        const val ACTION_TYPE_CREATE = "1"
        const val ACTION_TYPE_PASS = "2"
        const val ACTION_TYPE_REJECT = "3"
        const val ACTION_TYPE_CLOSE = "4"
        const val ACTION_TYPE_DONE = "5"
        const val ACTION_TYPE_RECREATE = "6"
    }

}
