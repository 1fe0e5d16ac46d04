/*
 * Describes one recorded operation on a task item and formats it for display as a labelled remark
 * and a converted time.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.entity.request.parseDateTimeSecToDateTime

class TaskTrackResponse(
    val createdAt: String,
    val operationText: String,
    val operationType: String,
    val remark: String?,
    val taskId: String,
    val taskItemId: String,
    val taskType: String,
    val userId: String,
    val userName: String
) {
    fun getOperatorShowText(): String {
        // A null or empty remark shows as 无, so operationText "X" without a remark gives "X：无".
        val remarkText = if (TextUtils.isEmpty(remark)) "无" else remark
        return operationText + "：" + remarkText
    }

    fun getShowTime(): String {
        // An empty createdAt returns "" rather than being passed to the parser.
        return if (TextUtils.isEmpty(createdAt)) "" else parseDateTimeSecToDateTime(createdAt)
    }

}
