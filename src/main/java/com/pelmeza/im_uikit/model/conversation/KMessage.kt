/*
 * Mutable message record with ids, numeric direction, status and type codes, content, time,
 * sender, recipient and conversation; both ids start at 0, which isSameMessage treats as unset.
 */
package com.pelmeza.im_uikit.model.conversation

import com.pelmeza.im_uikit.message.content.MessageContent

class KMessage {
    var messageId: Long = 0
    var messageUId: Long = 0
    var direction = 0
    var status = 0
    var messageType = 0
    var content: MessageContent? = null
    var messageTime: Long = System.currentTimeMillis()
    var sender = ""
    var toUser = ""
    var conversation=KConversation("")

    /**
     * Compares by messageUId when both are positive, otherwise by messageId when both are
     * positive, else false. For example, uIds 5 and 5 match even with different messageIds, uIds 5
     * and 0 with messageIds 3 and 3 match through messageId, and a message whose ids are all 0
     * never matches, not even itself.
     */
    fun isSameMessage(kMessage: KMessage): Boolean {
        if (kMessage.messageUId>0 && this.messageUId>0){
            return kMessage.messageUId==this.messageUId
        }else if (kMessage.messageId>0 && this.messageId>0){
            return kMessage.messageId==this.messageId
        }
        return false
    }

    override fun toString(): String {
        return "KMessage(messageId=$messageId, messageUId=$messageUId, direction=$direction, status=$status, messageType=$messageType, content=$content, messageTime=$messageTime, sender='$sender', toUser='$toUser', conversation=$conversation)"
    }
}
