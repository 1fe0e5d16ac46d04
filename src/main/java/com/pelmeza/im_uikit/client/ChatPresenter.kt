package com.pelmeza.im_uikit.client

import android.app.Application
import com.pelmeza.im_uikit.callback.MessageListener
import com.pelmeza.im_uikit.callback.MessageSendCallback
import com.pelmeza.im_uikit.callback.ResultCallback
import com.pelmeza.im_uikit.model.conversation.KConversation
import com.pelmeza.im_uikit.model.conversation.KConversationInfo
import com.pelmeza.im_uikit.model.conversation.KMessage
import com.pelmeza.im_uikit.model.conversation.KUserInfo

/**
 * Chat operations behind the UI; parameter names don't always match their types.
 */
interface ChatPresenter {

    fun init(application: Application)

    fun connect(key: String, s: String)

    /**
     * Results arrive through resultCallback rather than a return value.
     */
    fun loadMessage(conversation: KMessage, resultCallback: ResultCallback)

    fun getUnreadCount(): Int

    fun sendMessage(kMessage: KMessage)

    fun updateMessage(conversation: KMessage, enableReadEnvelope: Boolean)

    fun deleteMessage(kMessage: KConversation)

    /**
     * Lookup takes a string id and answers through messageSendCallback.
     */
    fun queryUserInfo(messageInfo: String, messageSendCallback: MessageSendCallback?)

    fun getCertification(): String

    fun recallMessage(kMessage: KMessage)

    fun getConversations(): List<KConversationInfo>

    /**
     * Takes the old message id and uid plus a count; results go to messageListener.
     */
    fun loadMessages(
        kMessage: KConversation,
        oldMessageId: Long,
        oldMessageUid: Long,
        count: Int,
        messageListener: MessageListener
    )

    fun getUserInfo(messageType: String, kMessage: KConversation): KUserInfo?

    fun getConversationInfo(kMessage: KConversation): KConversationInfo?

}
