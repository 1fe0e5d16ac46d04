/*
 * Pairs a message category with its count and title, and converts both for display.
 */
package com.belmemex.wnyg.entity.response

class MessageCenterBean(
        val messageType: String?,
        var messageCount: String?,
        var title: String?
) {

    fun messageCountInt(): Int {
        // A null count gives 0; "5" gives 5.
        return messageCount?.toInt() ?: 0
    }

    fun messageTypeStr(): String {
        // Any unlisted or null type yields an empty label.
        return when (messageType) {
            "NOTICE" -> "通知公告"
            "SERVICE" -> "服务消息"
            "AUDIT" -> "审批消息"
            "WARNING" -> "预警消息"
            else -> ""
        }
    }
}
