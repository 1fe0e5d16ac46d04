package com.pelmeza.im_uikit.client

import android.app.Application
import android.text.TextUtils

import cn.wildfirechat.model.b_2
import cn.wildfirechat.model.c_2
import cn.wildfirechat.model.t
import cn.wildfirechat.remote.ChatManager
import cn.wildfirechat.remote.a1
import cn.wildfirechat.remote.b1
import cn.wildfirechat.remote.e1
import cn.wildfirechat.remote.l0
import cn.wildfirechat.remote.n0
import cn.wildfirechat.remote.o0
import cn.wildfirechat.remote.r0
import cn.wildfirechat.remote.t0
import cn.wildfirechat.remote.z0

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

import e.d.b.f_2
import e.d.b.h_2
import e.d.b.l_2
import e.d.b.m_2
import e.d.b.o_2
import e.d.b.p
import e.d.b.r
import e.d.b.u
import e.d.b.v.d_2
import e.d.b.w.w

/**
 * This instance is handed to the seven registration calls in putPreference, so it must keep
 * implementing every listener interface listed here.
 */
class ChatServiceImpl : ChatPresenter, b1, a1, z0, e1, o0, t0, r0 {

    override fun deleteMessage(kConversation: KConversation) {
        val conversation =
            b_2(b_2.b_3.Single, kConversation.target)
        // Only one-to-one conversations are built here, keyed by the target, with no other
        // conversation type.
        ChatManager.a().T(conversation)
    }

    override fun init(application: Application) {
        ChatManager.m0(application, Configs.IM_URL)
        ChatManager.a().m1(f_2::class.java)
    }

    override fun getMessages(): MutableList<KConversationInfo> {
        val kConversationInfos = mutableListOf<KConversationInfo>()
        val list = ChatManager.a()
            .Y(
                listOf(b_2.b_3.Single),
                listOf(0),
            )
        if (list.isNotEmpty()) {
            list.forEach {
                toConversation(it)?.let { kConversationInfo ->
                    kConversationInfos.add(kConversationInfo)
                }
            }
        }
        return kConversationInfos
    }

    override fun buildMessage(conversation: KConversation): KConversationInfo? {
        val conversationInfo = ChatManager.a()
            .X(
                b_2(
                    b_2.b_3.Single,
                    conversation.target
                )
            )
        return toConversation(conversationInfo)
    }

    override fun getUnreadCount(): Int {
        // Only positive counts are added, so a zero or negative count never lowers the total. For
        // example, counts 3, 0 and 2 give 5.
        var count = 0
        getMessages().forEach {
            if (it.unreadCount > 0) {
                count += it.unreadCount
            }
        }
        return count
    }

    override fun putPreference(userName: String, pwd: String) {
        // U receives the credentials before this instance is registered on the seven listener
        // calls below.
        ChatManager.a().U(userName, pwd)
        ChatManager.a().O(this)
        ChatManager.a().N(this)
        ChatManager.a().Q(this)
        ChatManager.a().P(this)
        ChatManager.a().M(this)
        ChatManager.a().L(this)
        ChatManager.a().K(this)
    }

    override fun uploadMedia(
        kConversation: KConversation,
        messageId: Long,
        beforeUid: Long,
        count: Int,
        listener: MessageListener?
    ) {
        val conversation = b_2(
            b_2.b_3.Single,
            kConversation.target
        )

        // 在 k0() 的线程上拉取历史消息
        ChatManager.a().k0().post {
            fetchHistoryPage(
                conversation,
                beforeUid,
                this,
                listener
            )
        }
    }

    private fun fetchHistoryPage(
        conversation: b_2,
        beforeUid: Long,
        chatService: ChatServiceImpl,
        listener: MessageListener?
    ) {
        // The page size is fixed at 20, and dispatchResult relies on that number to decide whether
        // more pages remain.
        ChatManager.a().d0(
            conversation,   //会话
            beforeUid,//起始消息id
            true,
            20, //预期消息数量
            null,
            object : l0 {
                override fun c(messages: MutableList<l_2>?, hasMore: Boolean) {
                    if (messages != null && messages.isNotEmpty()) {
                        val kMessages = mutableListOf<KMessage>()
                        // Conversion runs on the thread that delivers the callback. Only the
                        // delivery to the listener is posted to b0().
                        messages.forEach {
                            kMessages.add(chatService.toMessage(it))
                        }
                        ChatManager.a().b0().post {
                            dispatchResult(listener, kMessages, messages)
                        }
                    } else {
                        // 未取到消息时再次加载历史消息
                        ChatManager.a().e0(
                            conversation,
                            beforeUid,
                            20,
                            ConversationLoadCallback(chatService, listener)
                        )
                    }
                }

                // Errors are dropped, so on failure the listener is never called.
                override fun a(errorCode: Int) {
                }

            }
        )
    }

    private fun dispatchResult(
        listener: MessageListener?,
        kMessages: MutableList<KMessage>,
        messages: MutableList<l_2>
    ) {
        // The SDK's hasMore flag is ignored. A full page counts as having more, so 20 messages
        // gives true and 19 gives false.
        listener?.onMessagesLoaded(kMessages, messages.size >= 20)
    }

    override fun loadMessage(kMessage: KMessage, callback: ResultCallback?) {
        val message = toChatMessage(kMessage)
        ChatManager.a().k1(
            message, SendCallbackAdapter(callback)
        )
    }

    override fun updateMessage(kMessage: KMessage, isUpdateTime: Boolean) {
        // When content is null, nothing is passed to q1.
        kMessage.content?.let {
            ChatManager.a().q1(
                kMessage.messageId,
                toWireContent(kMessage.messageType, it),
                isUpdateTime
            )
        }
    }

    override fun recallMessage(kMessage: KMessage) {
        val message = toChatMessage(kMessage)
        ChatManager.a().n1(message, 0, null)
    }

    override fun getCurrentUserInfo(userId: String, kConversation: KConversation): KUserInfo? {
        // An empty or null userId returns null without calling h0.
        return if (!TextUtils.isEmpty(userId)) {
            toUserInfo(ChatManager.a().h0(userId, true))
        } else {
            null
        }
    }

    override fun sendMessage(kMessage: KMessage) {
        val message = toChatMessage(kMessage)
        // V and n1 receive the same l_2 instance, in this order.
        ChatManager.a().V(message)
        ChatManager.a().n1(message, 0, null)
    }

    // 转发给服务状态监听者
    override fun a() {
        MessageCenter.getInstance().getServiceStatusListeners().forEach {
            it.onStart()
        }
    }

    // 转发给服务状态监听者
    override fun b() {
        MessageCenter.getInstance().getServiceStatusListeners().forEach {
            it.onStop()
        }
    }

    // status 为 -1 时调用 onStart，否则转发给 onProgress
    override fun d(status: Int) {
        MessageCenter.getInstance().getConversationListeners().forEach {
            if (status == -1) {
                it.onStart()
            } else {
                it.onProgress(status)
            }
        }
    }

    override fun queryUserInfo(
        userId: String,
        callback: MessageSendCallback?
    ) {
        ChatManager.a().i0(userId, true, object : n0 {
            override fun g(info: t?) {
                val userInfo = toUserInfo(info)
                // The callback is skipped when the SDK returns no user. Errors in a() are dropped
                // too, so the caller may never hear back.
                if (userInfo != null) {
                    callback?.onComplete(userInfo)
                }
            }

            override fun a(errorCode: Int) {

            }

        })
    }

    override fun getClientId(): String {
        return ChatManager.a().W()
    }

    /**
     * 将 c_2 会话信息转换为 KConversationInfo
     * @param conversationInfo c_2 会话信息
     * @return KConversationInfo 实体
     */
    private fun toConversation(conversationInfo: c_2?): KConversationInfo? {
        return conversationInfo?.let {
            val kConversationInfo = KConversationInfo()
            kConversationInfo.conversation =
                KConversation(
                    it.a.b,
                    0
                )
            val lastMsg = conversationInfo.b
            lastMsg?.let { message ->
                kConversationInfo.lastMessage =
                    toMessage(
                        message
                    )
            }
            kConversationInfo.time = conversationInfo.c
            kConversationInfo.unreadCount = conversationInfo.e.a
            kConversationInfo.top = conversationInfo.f
            kConversationInfo.silence = conversationInfo.g
            // A null draft becomes an empty string, so callers never see a null draft.
            kConversationInfo.draft = conversationInfo.d ?: ""
            kConversationInfo
        }
    }

    /**
     * 将 KMessage 转换为 l_2 实体
     * @param message KMessage 实体
     * @return l_2 实体
     */
    private fun toChatMessage(message: KMessage): l_2 {
        val chatMessage = l_2()

        // 本地消息ID
        if (message.messageId > 0) chatMessage.a = message.messageId
        // 消息UID
        if (message.messageUId > 0) chatMessage.h = message.messageUId
        // 设置会话信息
        chatMessage.b = b_2(
            b_2.b_3.Single,  // 明确指定单聊类型
            message.conversation.target
        )
        // 设置消息元数据
        chatMessage.c = message.sender // 发送者UID

        // 设置接收方列表
        chatMessage.d = arrayOf(message.toUser)
        // 设置消息内容
        message.content?.let {
            chatMessage.e_4 = toWireContent(
                message.messageType,
                it
            )
        }
        // Direction 0 means Send. Every other value maps to Receive.
        chatMessage.f =
            if (message.direction == 0) e.d.b.v.b_2.Send else e.d.b.v.b_2.Receive // 发送方向
        // Any status other than 0 or 1 becomes Send_Failure. toMessage maps that back to 2, so an
        // input status of 5 returns as 2.
        chatMessage.g = when (message.status) {  // 消息状态
            0 -> d_2.Sending
            1 -> d_2.Sent
            else -> d_2.Send_Failure
        }
        chatMessage.i = message.messageTime
        chatMessage.j = ""

        return chatMessage
    }

    /**
     * 将 MessageContent 映射
     *
     * @param messageType  消息类型
     * @param kContent     消息内容
     * @return m_2实例
     */
    private fun toWireContent(messageType: Int, kContent: MessageContent): m_2 {
        // Each branch casts kContent to the class matching messageType. A mismatched pair throws
        // ClassCastException. Unknown types fall back to e.d.b.t().
        val content: m_2 = when (messageType) {
            // 文本
            1 -> {
                r((kContent as TextMessageContent).content)
            }

            // 图片
            2 -> {
                h_2((kContent as ImageMessageContent).localPath).apply {
                    // The remote URL is copied only when it is non-empty, so an empty URL keeps
                    // the constructor's default f.
                    if (!TextUtils.isEmpty((kContent as ImageMessageContent).remoteUrl as CharSequence?)) {
                        // 媒体资源URL
                        f = (kContent as ImageMessageContent).remoteUrl
                    }
                }
            }

            // 语音
            3 -> {
                p((kContent as VoiceMessageContent).localPath).apply {
                    // 设置时长
                    h((kContent as VoiceMessageContent).duration)
                    // 播放状态
                    i((kContent as VoiceMessageContent).readStatus)
                    if (!TextUtils.isEmpty((kContent as VoiceMessageContent).remoteUrl as CharSequence?)) {
                        // 媒体资源URL
                        f = (kContent as VoiceMessageContent).remoteUrl
                    }
                }
            }

            // 视频
            4 -> {
                u((kContent as VideoMessageContent).localPath).apply {
                    if (!TextUtils.isEmpty((kContent as VideoMessageContent).remoteUrl as CharSequence?)) {
                        // 媒体资源URL
                        f = (kContent as VideoMessageContent).remoteUrl
                    }
                }
            }

            // 提示
            6 -> {
                o_2((kContent as PromptMessageContent).content)
            }

            7 -> {
                w()
            }

            1001 -> {
                //自定义消息
                f_2((kContent as JsonMessageContent).json)
            }

            else -> e.d.b.t()
        }
        // extra is copied for every type, including the fallback.
        content.c = kContent.extra
        return content
    }

    /**
     * 将 l_2 转换为 KMessage实体
     *
     * @param message l_2 实体
     * @return KMessage实体
     */
    fun toMessage(message: l_2): KMessage {
        val m = KMessage()
        m.messageId = message.a
        m.messageUId = message.h
        // Any value other than Send maps to direction 1, mirroring toChatMessage.
        m.direction = if (message.f == e.d.b.v.b_2.Send) 0 else 1
        m.status = when (message.g) {
            d_2.Sending -> 0
            d_2.Sent -> 1
            else -> 2
        }
        val contentTypePair = fromWireContent(message.e_4)
        m.messageType = contentTypePair.first
        m.content = contentTypePair.second
        m.messageTime = message.i
        m.sender = message.c
        m.toUser =
            if (message.d.isNullOrEmpty()) "" else message.d[0]
        m.conversation =
            KConversation(
                message.b.b,
                0
            )
        return m
    }

    /**
     * 将 m_2 转换为 MessageContent对象
     * @param wireContent 协议消息
     * @return 消息类型 | 内容对象
     */
    private fun fromWireContent(wireContent: m_2): Pair<Int, MessageContent> {
        // d() values and app message types are numbered differently. 2 becomes 3 (voice), 3
        // becomes 2 (image), 6 becomes 4, 9 becomes 6, and 80 becomes 7. 1001 keeps its number,
        // and everything else becomes 0 with a placeholder.
        return when (wireContent.d()) {
            // 文本
            1 -> {
                Pair(
                    1,
                    TextMessageContent(
                        (wireContent as r).f()
                    )
                )
            }

            // 语音
            2 -> {
                Pair(
                    3,
                    VoiceMessageContent(
                        (wireContent as p).e_4,
                        (wireContent as p).f()
                    ).apply {
                        // The remote URL is copied only when it is non-empty.
                        readStatus = (wireContent as p).g()
                        if (!TextUtils.isEmpty((wireContent as p).f)) {
                            // 媒体资源URL
                            remoteUrl = (wireContent as p).f
                        }
                    }
                )
            }

            // 图片
            3 -> {
                Pair(
                    2,
                    ImageMessageContent(
                        (wireContent as h_2).e_4
                    ).apply {
                        // 图片宽度
                        imageWidth = (wireContent as h_2).g()
                        // 图片高度
                        imageHeight = (wireContent as h_2).f()
                        if (!TextUtils.isEmpty((wireContent as h_2).f)) {
                            // 媒体资源URL
                            remoteUrl = (wireContent as h_2).f
                        }
                    }
                )
            }

            // 视频
            6 -> {
                Pair(
                    4,
                    VideoMessageContent(
                        (wireContent as u).e_4
                    ).apply {
                        if (!TextUtils.isEmpty((wireContent as u).f)) {
                            // 媒体资源URL
                            remoteUrl = (wireContent as u).f
                        }
                    }
                )
            }

            // 提示
            9 -> {
                Pair(
                    6,
                    PromptMessageContent().apply {
                        content = (wireContent as o_2).f()
                    }
                )
            }

            80 -> {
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
                        json = (wireContent as f_2).f()
                    }
                )
            }

            else -> {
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
    private fun toUserInfo(userInfo: t?): KUserInfo? {
        return userInfo?.let { info ->
            KUserInfo().apply {
                userId = info.a
                //头像
                if (!TextUtils.isEmpty(info.f)) {
                    portrait = info.f
                }
                //用户昵称
                if (!TextUtils.isEmpty(info.b)) {
                    name = info.b
                }
                //用户别称
                if (!TextUtils.isEmpty(info.c)) {
                    displayName = info.c
                }
                userType = info.g
            }
        }
    }

    /**
     * 通知处理
     * @param message l_2 列表
     */
    override fun e(message: MutableList<l_2>?, hasMore: Boolean) {
        MessageCenter.getInstance().getReceiveMessageListeners().forEach {
            // Each listener gets its own list. A null input still calls every listener, with an
            // empty list.
            val kMessages = mutableListOf<KMessage>()
            message?.forEach {
                kMessages.add(toMessage(it))
            }
            it.onLoaded(
                kMessages, hasMore
            )
        }
    }

    override fun r(message: l_2?) {
        // A null message skips every listener. It is converted once per listener.
        MessageCenter.getInstance().getRecallMessageListeners().forEach { listener ->
            message?.let {
                listener.onResend(toMessage(it))
            }
        }
    }

    override fun z(message: l_2?) {
        MessageCenter.getInstance().getMessageUpdateListeners().forEach {
            message?.let { message ->
                it.onDelete(toMessage(message))
            }
        }
    }

    override fun p(messagePo: l_2?, progress: Int) {
        MessageCenter.getInstance().getMessageSendListeners().forEach {
            messagePo?.let { message ->
                it.onSendProgress(toMessage(message), progress)
            }
        }
    }

    override fun n(messagePo: l_2?, messageUid: Long) {
        MessageCenter.getInstance().getMessageSendListeners().forEach {
            messagePo?.let { message ->
                it.onSuccess(
                    toMessage(
                        message
                    )
                )
            }
        }
    }

    override fun g(messagePo: l_2) {
        // messagePo is non-null here, so every listener is always called.
        MessageCenter.getInstance().getDeleteMessageListeners()
            .forEach { listener ->
                listener.onRecall(toMessage(messagePo))
            }
    }

    override fun x(messagePo: l_2?) {
        MessageCenter.getInstance().getMessageSendListeners().forEach {
            messagePo?.let { message ->
                it.onError(
                    toMessage(message)
                )
            }
        }
    }

}
