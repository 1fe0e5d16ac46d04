/*
 * Handles the remote history fetch that fetchHistoryPage starts when the local store returns no
 * messages. A non-empty result is converted with ChatServiceImpl.toMessage on the callback's
 * thread and then delivered on mainHandler, with hasMore true only when at least 20 messages
 * arrived. A failure delivers an empty page marked as having more.
 */
package com.pelmeza.im_uikit.client

import cn.wildfirechat.remote.ChatManager
import cn.wildfirechat.remote.GetRemoteMessageCallback

import com.pelmeza.im_uikit.callback.MessageListener
import com.pelmeza.im_uikit.model.conversation.KMessage

import cn.wildfirechat.message.Message

class ConversationLoadCallback(
    private val chatService: ChatServiceImpl,
    private val listener: MessageListener?
) : GetRemoteMessageCallback {
    override fun onSuccess(messages: MutableList<Message>?) {
        // A null or empty result posts nothing, so the listener is not called for it.
        if (!messages.isNullOrEmpty()) {
            val kMessages = mutableListOf<KMessage>()
            messages.forEach {
                kMessages.add(chatService.toMessage(it))
            }
            ChatManager.Instance().mainHandler.post {
                dispatchResult(listener, kMessages, messages)
            }
        }
    }

    override fun onFail(errorCode: Int) {
        ChatManager.Instance().mainHandler.post {
            listener?.onMessagesLoaded(mutableListOf(), true)
        }
    }

    private fun dispatchResult(
        listener: MessageListener?,
        kMessages: MutableList<KMessage>,
        messages: MutableList<Message>
    ) {
        listener?.onMessagesLoaded(kMessages, messages.size >= 20)
    }

}
