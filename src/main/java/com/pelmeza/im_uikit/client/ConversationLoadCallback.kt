package com.pelmeza.im_uikit.client

import cn.wildfirechat.remote.ChatManager
import cn.wildfirechat.remote.m0

import com.pelmeza.im_uikit.callback.MessageListener
import com.pelmeza.im_uikit.model.conversation.KMessage

import e.d.b.l_2

class ConversationLoadCallback(
    private val chatService: ChatServiceImpl,
    private val listener: MessageListener?
) : m0 {
    override fun i(messages: MutableList<l_2>?) {
        // A null or empty result never reaches the listener.
        if (!messages.isNullOrEmpty()) {
            val kMessages = mutableListOf<KMessage>()
            messages.forEach {
                kMessages.add(chatService.toMessage(it))
            }
            ChatManager.a().b0().post {
                dispatchResult(listener, kMessages, messages)
            }
        }
    }

    override fun a(errorCode: Int) {
    }

    private fun dispatchResult(
        listener: MessageListener?,
        kMessages: MutableList<KMessage>,
        messages: MutableList<l_2>
    ) {
        // A full page of 20 counts as having more, matching the page size in fetchHistoryPage.
        listener?.onMessagesLoaded(kMessages, messages.size >= 20)
    }

}
