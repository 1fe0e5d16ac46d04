/*
 * Mutable conversation summary whose defaults are an empty target, no last message, the creation
 * time in epoch milliseconds, zero unread, both flags false and an empty draft.
 */
package com.pelmeza.im_uikit.model.conversation

open class KConversationInfo {

    var conversation = KConversation("")
    var lastMessage:KMessage?=null
    var time: Long = System.currentTimeMillis()
    var unreadCount=0
    var top=false

    var silence=false
    var draft: String? = ""

    override fun toString(): String {
        return "KConversationInfo(conversation=$conversation, lastMessage=$lastMessage, time=$time, unReadCount=$unreadCount, top=$top, silence=$silence, draft='$draft')"
    }
}
