/*
 * Builds a conversation summary around a given conversation, with unread count set to zero.
 */
package com.pelmeza.im_uikit.model.conversation

class KDefaultConversationInfo (conversation: KConversation): KConversationInfo() {
    init {
        this.conversation=conversation
        unreadCount=0
    }
}
