/*
 * Declares the chat back end the UI kit talks to: it is set up with an Application and connected
 * with a user id and token. Message traffic is expressed as KMessage operations, and conversation
 * state is read through KConversation and KConversationInfo. Plain getters return values directly,
 * while recall, user lookup and history loading report through callbacks.
 */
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
 * Chat operations behind the UI.
 */
interface ChatPresenter {

    /**
     * Receives the Application, so implementations can work from the application context.
     */
    fun init(application: Application)

    fun connect(userId: String, token: String)

    /**
     * Results arrive through callback rather than a return value.
     */
    fun recallMessage(message: KMessage, callback: ResultCallback)

    fun getUnreadCount(): Int

    fun resendMessage(message: KMessage)

    fun updateMessage(message: KMessage, isUpdateTime: Boolean)

    fun clearUnreadStatus(conversation: KConversation)

    /**
     * Lookup takes a string id and answers through callback.
     */
    fun queryUserInfo(userId: String, callback: MessageSendCallback?)

    fun getClientId(): String

    fun sendMessage(message: KMessage)

    fun getConversations(): List<KConversationInfo>

    /**
     * Pages back from an older message named by both a numeric id and uid. It asks for count
     * messages, which are delivered to messageListener rather than returned.
     */
    fun loadMessages(
        kMessage: KConversation,
        oldMessageId: Long,
        oldMessageUid: Long,
        count: Int,
        messageListener: MessageListener
    )

    /**
     * Nullable result, so callers must handle a user with no available info.
     */
    fun getUserInfo(userId: String, conversation: KConversation): KUserInfo?

    fun getConversationInfo(conversation: KConversation): KConversationInfo?

}
