/*
 * Adapts the chat SDK's ChatManager singleton to the ChatPresenter interface, translating between
 * the app's K-prefixed models and the SDK's Conversation, Message and UserInfo types. Outgoing
 * calls build SDK objects with toChatMessage and toWireContent, while SDK data coming back passes
 * through toMessage, fromWireContent, toConversation and toUserInfo. init prepares ChatManager
 * with Configs.IM_URL, and connect then registers this instance as the SDK's listener, after which
 * SDK events are converted and fanned out to the listener lists held by MessageCenter. History
 * paging runs on the SDK's workHandler, falls back to ConversationLoadCallback for a remote fetch,
 * and reaches the caller on mainHandler. Every Conversation built here is of the Single type.
 */
package com.pelmeza.im_uikit.client

import android.app.Application
import android.text.TextUtils

import cn.wildfirechat.message.Message
import cn.wildfirechat.message.core.MessageDirection
import cn.wildfirechat.message.core.MessageStatus
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.model.ConversationInfo
import cn.wildfirechat.model.UserInfo
import cn.wildfirechat.remote.ChatManager
import cn.wildfirechat.remote.GetMessageCallback
import cn.wildfirechat.remote.GetUserInfoCallback
import cn.wildfirechat.remote.IMServiceStatusListener
import cn.wildfirechat.remote.OnConnectionStatusChangeListener
import cn.wildfirechat.remote.OnDeleteMessageListener
import cn.wildfirechat.remote.OnMessageUpdateListener
import cn.wildfirechat.remote.OnRecallMessageListener
import cn.wildfirechat.remote.OnReceiveMessageListener
import cn.wildfirechat.remote.OnSendMessageListener

import com.pelmeza.basecore.config.Configs
import com.pelmeza.im_uikit.MessageCenter
import com.pelmeza.im_uikit.callback.MessageListener
import com.pelmeza.im_uikit.callback.MessageSendCallback
import com.pelmeza.im_uikit.callback.ResultCallback
import com.pelmeza.im_uikit.message.content.MessageContent
import com.pelmeza.im_uikit.message.content.PlaceholderMessageContent
import com.pelmeza.im_uikit.message.content.VideoMessageContent
import com.pelmeza.im_uikit.message.content.VoiceMessageContent
import com.pelmeza.im_uikit.message.content.ImageMessageContent
import com.pelmeza.im_uikit.message.content.JsonMessageContent
import com.pelmeza.im_uikit.message.content.PromptMessageContent
import com.pelmeza.im_uikit.message.content.TextMessageContent
import com.pelmeza.im_uikit.model.conversation.KConversation
import com.pelmeza.im_uikit.model.conversation.KConversationInfo
import com.pelmeza.im_uikit.model.conversation.KMessage
import com.pelmeza.im_uikit.model.conversation.KUserInfo

import cn.wildfirechat.message.CustomMessageContent
import cn.wildfirechat.message.ImageMessageContent as WireImageContent
import cn.wildfirechat.message.MessageContent as WireContent
import cn.wildfirechat.message.PTextMessageContent
import cn.wildfirechat.message.SoundMessageContent
import cn.wildfirechat.message.TextMessageContent as WireTextContent
import cn.wildfirechat.message.UnknownMessageContent
import cn.wildfirechat.message.VideoMessageContent as WireVideoContent
import cn.wildfirechat.message.notification.RecallMessageContent

/**
 * This instance is handed to the seven registration calls in connect, so it must keep
 * implementing every listener interface listed here.
 */
class ChatServiceImpl : ChatPresenter, OnReceiveMessageListener, OnRecallMessageListener, OnDeleteMessageListener,
    OnSendMessageListener, OnConnectionStatusChangeListener, IMServiceStatusListener, OnMessageUpdateListener {

    /**
     * Builds a single-chat Conversation from the target alone; no other KConversation field is
     * read.
     */
    override fun clearUnreadStatus(kConversation: KConversation) {
        val conversation =
            Conversation(Conversation.ConversationType.Single, kConversation.target)
        ChatManager.Instance().clearUnreadStatus(conversation)
    }

    override fun init(application: Application) {
        ChatManager.init(application, Configs.IM_URL)
        // Registers CustomMessageContent with the SDK; toWireContent and fromWireContent use that
        // class for app message type 1001.
        ChatManager.Instance().registerMessageContent(CustomMessageContent::class.java)
    }

    override fun getConversations(): MutableList<KConversationInfo> {
        val kConversationInfos = mutableListOf<KConversationInfo>()
        // Only Single conversations are requested, so conversations of other types never appear in
        // the result; the second list is passed as it stands.
        val list = ChatManager.Instance()
            .getConversationList(
                listOf(Conversation.ConversationType.Single),
                listOf(0),
            )
        if (list.isNotEmpty()) {
            list.forEach {
                // toConversation returns null only for a null entry, and such entries are dropped,
                // so the result holds no nulls and is empty when the SDK list is empty.
                toConversation(it)?.let { kConversationInfo ->
                    kConversationInfos.add(kConversationInfo)
                }
            }
        }
        return kConversationInfos
    }

    override fun getConversationInfo(conversation: KConversation): KConversationInfo? {
        val conversationInfo = ChatManager.Instance()
            .getConversation(
                Conversation(
                    Conversation.ConversationType.Single,
                    conversation.target
                )
            )
        // If getConversation yields null, toConversation passes that null straight back to the
        // caller.
        return toConversation(conversationInfo)
    }

    /**
     * Sums unread counts over a fresh getConversations call, so every call re-queries and converts
     * each conversation, including its last message. Counts of zero or below are skipped; for
     * example counts 3, 0 and 2 give 5.
     */
    override fun getUnreadCount(): Int {
        var count = 0
        getConversations().forEach {
            if (it.unreadCount > 0) {
                count += it.unreadCount
            }
        }
        return count
    }

    override fun connect(userId: String, token: String) {
        // ChatManager.connect receives the credentials before this instance is registered on the
        // seven listener calls below.
        ChatManager.Instance().connect(userId, token)
        // From here on SDK events reach the listener overrides at the end of this class, which
        // convert them and fan them out to MessageCenter's lists.
        ChatManager.Instance().addOnReceiveMessageListener(this)
        ChatManager.Instance().addRecallMessageListener(this)
        ChatManager.Instance().addDeleteMessageListener(this)
        ChatManager.Instance().addSendMessageListener(this)
        ChatManager.Instance().addConnectionChangeListener(this)
        ChatManager.Instance().addIMServiceStatusListener(this)
        ChatManager.Instance().addOnMessageUpdateListener(this)
    }

    override fun loadMessages(
        kConversation: KConversation,
        messageId: Long,
        beforeUid: Long,
        count: Int,
        listener: MessageListener
    ) {
        // loadMessages returns at once; the page reaches listener later on mainHandler, either
        // from fetchHistoryPage or from ConversationLoadCallback.
        val conversation = Conversation(
            Conversation.ConversationType.Single,
            kConversation.target
        )

        // 在 workHandler 的线程上拉取历史消息
        ChatManager.Instance().workHandler.post {
            fetchHistoryPage(
                conversation,
                messageId,
                beforeUid,
                this,
                listener
            )
        }
    }

    /**
     * Asks the local store for up to 20 messages starting from messageId; the true flag and the
     * null argument are passed to getMessages as they stand. A non-empty page is converted and
     * dispatched, while a null or empty page falls through to a remote fetch keyed by beforeUid
     * with the same page size of 20.
     */
    private fun fetchHistoryPage(
        conversation: Conversation,
        messageId: Long,
        beforeUid: Long,
        chatService: ChatServiceImpl,
        listener: MessageListener?
    ) {
        ChatManager.Instance().getMessages(
            conversation,   //会话
            messageId,//起始消息id
            true,
            20, //预期消息数量
            null,
            object : GetMessageCallback {
                override fun onSuccess(messages: MutableList<Message>?, hasMore: Boolean) {
                    if (messages != null && messages.isNotEmpty()) {
                        val kMessages = mutableListOf<KMessage>()
                        // Conversion runs on the thread that delivers the callback. Only the
                        // delivery to the listener is posted to mainHandler.
                        messages.forEach {
                            kMessages.add(chatService.toMessage(it))
                        }
                        ChatManager.Instance().mainHandler.post {
                            dispatchResult(listener, kMessages, messages)
                        }
                    } else {
                        // 未取到消息时再次加载历史消息
                        ChatManager.Instance().getRemoteMessages(
                            conversation,
                            beforeUid,
                            20,
                            ConversationLoadCallback(chatService, listener)
                        )
                    }
                }

                // On failure the listener receives an empty page that may still have more, so a
                // later scroll retries.
                override fun onFail(errorCode: Int) {
                    ChatManager.Instance().mainHandler.post {
                        listener?.onMessagesLoaded(mutableListOf(), true)
                    }
                }

            }
        )
    }

    /**
     * Reports hasMore as true only when the page is at least 20 long; for example 20 messages give
     * true and 7 give false. The hasMore value the SDK passes to onSuccess is not read.
     */
    private fun dispatchResult(
        listener: MessageListener?,
        kMessages: MutableList<KMessage>,
        messages: MutableList<Message>
    ) {
        listener?.onMessagesLoaded(kMessages, messages.size >= 20)
    }

    override fun recallMessage(kMessage: KMessage, callback: ResultCallback) {
        // The SDK Message is rebuilt from kMessage, so it carries messageId and messageUId only
        // when those are positive; SendCallbackAdapter reports success, or the error code as text,
        // to callback.
        val message = toChatMessage(kMessage)
        ChatManager.Instance().recallMessage(
            message, SendCallbackAdapter(callback)
        )
    }

    override fun updateMessage(kMessage: KMessage, isUpdateTime: Boolean) {
        // When content is null, nothing is passed to updateMessage.
        kMessage.content?.let {
            ChatManager.Instance().updateMessage(
                kMessage.messageId,
                toWireContent(kMessage.messageType, it),
                isUpdateTime
            )
        }
    }

    override fun sendMessage(kMessage: KMessage) {
        val message = toChatMessage(kMessage)
        // No per-call callback is passed; the SDK's send events go to onProgress, onSendSuccess
        // and onSendFail, registered in connect.
        ChatManager.Instance().sendMessage(message, 0, null)
    }

    override fun getUserInfo(userId: String, kConversation: KConversation): KUserInfo? {
        // An empty or null userId returns null without calling getUserInfo.
        return if (!TextUtils.isEmpty(userId)) {
            // The true flag is passed to the SDK as it stands; a null UserInfo from the SDK comes
            // back as null through toUserInfo.
            toUserInfo(ChatManager.Instance().getUserInfo(userId, true))
        } else {
            null
        }
    }

    override fun resendMessage(kMessage: KMessage) {
        // Like sendMessage, the Message is rebuilt from kMessage rather than taken from the SDK.
        val message = toChatMessage(kMessage)
        // deleteMessage and sendMessage receive the same Message instance, in this order.
        ChatManager.Instance().deleteMessage(message)
        ChatManager.Instance().sendMessage(message, 0, null)
    }

    // 转发给服务状态监听者
    override fun onServiceConnected() {
        MessageCenter.instance.getServiceStatusListeners().forEach {
            it.onStart()
        }
    }

    // 转发给服务状态监听者
    override fun onServiceDisconnected() {
        MessageCenter.instance.getServiceStatusListeners().forEach {
            it.onStop()
        }
    }

    // status 为 -1 时调用 onStart，否则转发给 onProgress
    override fun onConnectionStatusChange(status: Int) {
        MessageCenter.instance.getConversationListeners().forEach {
            if (status == -1) {
                it.onStart()
            } else {
                it.onProgress(status)
            }
        }
    }

    /**
     * Asynchronous counterpart of getUserInfo: unlike it, userId is not checked for emptiness
     * before the SDK call, and the result arrives through callback.onComplete.
     */
    override fun queryUserInfo(
        userId: String,
        callback: MessageSendCallback?
    ) {
        ChatManager.Instance().getUserInfo(userId, true, object : GetUserInfoCallback {
            override fun onSuccess(info: UserInfo?) {
                val userInfo = toUserInfo(info)
                // The callback is skipped when the SDK returns no user. Errors in onFail() are dropped
                // too, so the caller may never hear back.
                if (userInfo != null) {
                    callback?.onComplete(userInfo)
                }
            }

            override fun onFail(errorCode: Int) {

            }

        })
    }

    override fun getClientId(): String {
        return ChatManager.Instance().clientId
    }

    /**
     * 将 ConversationInfo 会话信息转换为 KConversationInfo
     * @param conversationInfo ConversationInfo 会话信息
     * @return KConversationInfo 实体
     */
    private fun toConversation(conversationInfo: ConversationInfo?): KConversationInfo? {
        // The SDK conversation type is not carried over; KConversation gets only the target and 0.
        return conversationInfo?.let {
            val kConversationInfo = KConversationInfo()
            kConversationInfo.conversation =
                KConversation(
                    it.conversation.target,
                    0
                )
            val lastMsg = conversationInfo.lastMessage
            // A present last message goes through toMessage, so its content type is remapped by
            // fromWireContent; a null one leaves lastMessage unset.
            lastMsg?.let { message ->
                kConversationInfo.lastMessage =
                    toMessage(
                        message
                    )
            }
            kConversationInfo.time = conversationInfo.timestamp
            // Only the unread field of the SDK's unread-count object is copied.
            kConversationInfo.unreadCount = conversationInfo.unreadCount.unread
            kConversationInfo.top = conversationInfo.isTop
            kConversationInfo.silence = conversationInfo.isSilent
            // A null draft becomes an empty string, so draft is never null on the result.
            kConversationInfo.draft = conversationInfo.draft ?: ""
            kConversationInfo
        }
    }

    /**
     * 将 KMessage 转换为 Message 实体
     * @param message KMessage 实体
     * @return Message 实体
     */
    private fun toChatMessage(message: KMessage): Message {
        // Builds the SDK Message field by field, the reverse of toMessage.
        val chatMessage = Message()

        // 本地消息ID
        if (message.messageId > 0) chatMessage.messageId = message.messageId
        // 消息UID
        if (message.messageUId > 0) chatMessage.messageUid = message.messageUId
        // 设置会话信息
        chatMessage.conversation = Conversation(
            Conversation.ConversationType.Single,  // 明确指定单聊类型
            message.conversation.target
        )
        // 设置消息元数据
        chatMessage.sender = message.sender // 发送者UID

        // 设置接收方列表
        chatMessage.toUsers = arrayOf(message.toUser)
        // 设置消息内容
        message.content?.let {
            // A null content leaves chatMessage.content unset.
            chatMessage.content = toWireContent(
                message.messageType,
                it
            )
        }
        // direction 0 maps to Send and any other value to Receive, the reverse of toMessage, which
        // writes 0 for Send and 1 otherwise.
        chatMessage.direction =
            if (message.direction == 0) MessageDirection.Send else MessageDirection.Receive // 发送方向
        // Status 0 maps to Sending and 1 to Sent; any other value, for example 2 or -1, becomes
        // Send_Failure, matching the 2 that toMessage writes for non-sending, non-sent states.
        chatMessage.status = when (message.status) {  // 消息状态
            0 -> MessageStatus.Sending
            1 -> MessageStatus.Sent
            else -> MessageStatus.Send_Failure
        }
        // messageTime is written into serverTime, the same field toMessage reads it from.
        chatMessage.serverTime = message.messageTime
        chatMessage.localExtra = ""

        return chatMessage
    }

    /**
     * 将 MessageContent 映射
     *
     * @param messageType  消息类型
     * @param kContent     消息内容
     * @return WireContent实例
     */
    private fun toWireContent(messageType: Int, kContent: MessageContent): WireContent {
        // Each branch casts kContent to the class matching messageType. A mismatched pair throws
        // ClassCastException. Unknown types fall back to UnknownMessageContent().
        val content: WireContent = when (messageType) {
            // 文本
            1 -> {
                // App type 1 becomes SDK text content carrying only the string.
                WireTextContent((kContent as TextMessageContent).content)
            }

            // 图片
            2 -> {
                WireImageContent((kContent as ImageMessageContent).localPath).apply {
                    // The remote URL is copied only when it is non-empty, so an empty URL keeps
                    // the constructor's default remoteUrl.
                    if (!TextUtils.isEmpty(kContent.remoteUrl as CharSequence?)) {
                        // 媒体资源URL
                        remoteUrl = kContent.remoteUrl
                    }
                }
            }

            // 语音
            3 -> {
                // Voice copies duration and readStatus in addition to the path and the optional
                // remote URL.
                SoundMessageContent((kContent as VoiceMessageContent).localPath).apply {
                    // 设置时长
                    duration = kContent.duration
                    // 播放状态
                    readStatus = kContent.readStatus
                    if (!TextUtils.isEmpty(kContent.remoteUrl as CharSequence?)) {
                        // 媒体资源URL
                        remoteUrl = kContent.remoteUrl
                    }
                }
            }

            // 视频
            4 -> {
                WireVideoContent((kContent as VideoMessageContent).localPath).apply {
                    if (!TextUtils.isEmpty(kContent.remoteUrl as CharSequence?)) {
                        // 媒体资源URL
                        remoteUrl = kContent.remoteUrl
                    }
                }
            }

            // 提示
            6 -> {
                // App type 6 maps to PTextMessageContent, which fromWireContent reads back under
                // its content type 9.
                PTextMessageContent((kContent as PromptMessageContent).content)
            }

            7 -> {
                // Type 7 produces an empty RecallMessageContent; apart from extra below, nothing
                // is read from kContent.
                RecallMessageContent()
            }

            1001 -> {
                //自定义消息
                CustomMessageContent((kContent as JsonMessageContent).json)
            }

            else -> UnknownMessageContent()
        }
        // extra is copied after the branch, so it is set on every result, including the
        // UnknownMessageContent fallback.
        content.extra = kContent.extra
        return content
    }

    /**
     * 将 Message 转换为 KMessage实体
     *
     * @param message Message 实体
     * @return KMessage实体
     */
    fun toMessage(message: Message): KMessage {
        // Public so the history callbacks, including ConversationLoadCallback, can convert SDK
        // messages through this instance.
        val m = KMessage()
        m.messageId = message.messageId
        m.messageUId = message.messageUid
        // Send becomes 0 and every other direction becomes 1.
        m.direction = if (message.direction == MessageDirection.Send) 0 else 1
        // Sending becomes 0 and Sent 1; every other status, failure included, becomes 2.
        m.status = when (message.status) {
            MessageStatus.Sending -> 0
            MessageStatus.Sent -> 1
            else -> 2
        }
        // fromWireContent supplies both the app type and the content; for example an SDK image
        // with messageContentType 3 comes back as type 2 with an ImageMessageContent.
        val contentTypePair = fromWireContent(message.content)
        m.messageType = contentTypePair.first
        m.content = contentTypePair.second
        m.messageTime = message.serverTime
        m.sender = message.sender
        // Only the first recipient is kept; a null or empty toUsers gives an empty string.
        m.toUser =
            if (message.toUsers.isNullOrEmpty()) "" else message.toUsers[0]
        // As in toConversation, the KConversation holds only the target and 0.
        m.conversation =
            KConversation(
                message.conversation.target,
                0
            )
        return m
    }

    /**
     * 将 WireContent 转换为 MessageContent对象
     * @param wireContent 协议消息
     * @return 消息类型 | 内容对象
     */
    private fun fromWireContent(wireContent: WireContent): Pair<Int, MessageContent> {
        // messageContentType values and app message types are numbered differently. 2 becomes 3
        // (voice), 3 becomes 2 (image), 6 becomes 4, 9 becomes 6, and 80 becomes 7. 1001 keeps its
        // number, and everything else becomes 0 with a placeholder.
        return when (wireContent.messageContentType) {
            // 文本
            1 -> {
                // Each branch casts to the SDK class expected for that messageContentType, so a
                // content object whose type number disagrees with its class throws
                // ClassCastException.
                Pair(
                    1,
                    TextMessageContent(
                        (wireContent as WireTextContent).content
                    )
                )
            }

            // 语音
            2 -> {
                Pair(
                    3,
                    VoiceMessageContent(
                        (wireContent as SoundMessageContent).localPath,
                        wireContent.duration
                    ).apply {
                        readStatus = wireContent.readStatus
                        if (!TextUtils.isEmpty(wireContent.remoteUrl)) {
                            // 媒体资源URL
                            remoteUrl = wireContent.remoteUrl
                        }
                    }
                )
            }

            // 图片
            3 -> {
                // Unlike the reverse direction, image width and height are copied here from the
                // SDK content.
                Pair(
                    2,
                    ImageMessageContent(
                        (wireContent as WireImageContent).localPath
                    ).apply {
                        // 图片宽度
                        imageWidth = wireContent.imageWidth
                        // 图片高度
                        imageHeight = wireContent.imageHeight
                        if (!TextUtils.isEmpty(wireContent.remoteUrl)) {
                            // 媒体资源URL
                            remoteUrl = wireContent.remoteUrl
                        }
                    }
                )
            }

            // 视频
            6 -> {
                Pair(
                    4,
                    VideoMessageContent(
                        (wireContent as WireVideoContent).localPath
                    ).apply {
                        if (!TextUtils.isEmpty(wireContent.remoteUrl)) {
                            // 媒体资源URL
                            remoteUrl = wireContent.remoteUrl
                        }
                    }
                )
            }

            // 提示
            9 -> {
                Pair(
                    6,
                    PromptMessageContent().apply {
                        // The prompt text is read from PTextMessageContent; the new
                        // PromptMessageContent starts without it.
                        content = (wireContent as PTextMessageContent).content
                    }
                )
            }

            80 -> {
                // Type 80 yields an empty PromptMessageContent under app type 7; no field of the
                // wire content is read.
                Pair(
                    7,
                    PromptMessageContent()
                )
            }

            1001 -> {
                //自定义消息
                Pair(
                    1001,
                    JsonMessageContent().apply {
                        // The custom payload is carried over as the raw json value.
                        json = (wireContent as CustomMessageContent).json
                    }
                )
            }

            else -> {
                // Every unmapped content type becomes app type 0 with a PlaceholderMessageContent,
                // so no SDK content makes this method fail outside the casts above.
                Pair(
                    0,
                    PlaceholderMessageContent()
                )
            }
        }
    }

    /**
     * 将 SDK 用户信息转换为 KUserInfo 实体
     *
     * @param userInfo SDK 用户信息
     */
    private fun toUserInfo(userInfo: UserInfo?): KUserInfo? {
        // uid and type are always copied, while an empty portrait, name or displayName leaves the
        // KUserInfo default in place; a null UserInfo gives null.
        return userInfo?.let { info ->
            KUserInfo().apply {
                userId = info.uid
                //头像
                if (!TextUtils.isEmpty(info.portrait)) {
                    portrait = info.portrait
                }
                //用户昵称
                if (!TextUtils.isEmpty(info.name)) {
                    name = info.name
                }
                //用户别称
                if (!TextUtils.isEmpty(info.displayName)) {
                    displayName = info.displayName
                }
                userType = info.type
            }
        }
    }

    /**
     * 通知处理
     * @param message Message 列表
     */
    override fun onReceiveMessage(message: MutableList<Message>?, hasMore: Boolean) {
        // The batch is converted again for each registered listener, so every listener gets its
        // own list and no conversion runs when none is registered. A null batch gives each
        // listener an empty list along with the SDK's hasMore.
        MessageCenter.instance.getReceiveMessageListeners().forEach {
            val kMessages = mutableListOf<KMessage>()
            message?.forEach {
                kMessages.add(toMessage(it))
            }
            it.onLoaded(
                kMessages, hasMore
            )
        }
    }

    /**
     * A null message notifies no listener; otherwise each listener receives its own toMessage
     * conversion.
     */
    override fun onRecallMessage(message: Message?) {
        MessageCenter.instance.getRecallMessageListeners().forEach { listener ->
            message?.let {
                listener.onResend(toMessage(it))
            }
        }
    }

    override fun onDeleteMessage(message: Message?) {
        // As with recalls, a null message notifies no listener, and the message is converted once
        // per listener.
        MessageCenter.instance.getMessageUpdateListeners().forEach {
            message?.let { message ->
                it.onDelete(toMessage(message))
            }
        }
    }

    override fun onProgress(messagePo: Message?, progress: Int) {
        // progress is passed through unchanged alongside the converted message.
        MessageCenter.instance.getMessageSendListeners().forEach {
            messagePo?.let { message ->
                it.onSendProgress(toMessage(message), progress)
            }
        }
    }

    override fun onSendSuccess(messagePo: Message?, messageUid: Long) {
        // The messageUid argument is not read; the UID reaches listeners through the message
        // itself via toMessage.
        MessageCenter.instance.getMessageSendListeners().forEach {
            messagePo?.let { message ->
                it.onSuccess(
                    toMessage(
                        message
                    )
                )
            }
        }
    }

    override fun onMessageUpdate(messagePo: Message) {
        // messagePo is non-null here, so every listener in this list is called with a converted
        // copy.
        MessageCenter.instance.getDeleteMessageListeners()
            .forEach { listener ->
                listener.onRecall(toMessage(messagePo))
            }
    }

    override fun onSendFail(messagePo: Message?) {
        // A null message notifies no listener; each listener receives its own converted copy of
        // the failed message.
        MessageCenter.instance.getMessageSendListeners().forEach {
            messagePo?.let { message ->
                it.onError(
                    toMessage(message)
                )
            }
        }
    }

}
