package com.pelmeza.im_uikit.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.network.RetrofitClient
import com.pelmeza.im_uikit.MessageCenter
import com.pelmeza.im_uikit.api.ImApi
import com.pelmeza.im_uikit.message.ChatMessageBean
import com.pelmeza.im_uikit.model.conversation.KConversation
import com.pelmeza.im_uikit.model.conversation.KConversationInfo
import com.pelmeza.im_uikit.model.conversation.KDefaultConversationInfo
import com.pelmeza.im_uikit.model.conversation.KMessage
import com.pelmeza.im_uikit.message.content.ImageMessageContent
import com.pelmeza.im_uikit.message.content.JsonMessageContent
import com.pelmeza.im_uikit.message.content.MessageContent
import com.pelmeza.im_uikit.message.content.TextMessageContent
import com.pelmeza.im_uikit.message.content.VideoMessageContent
import com.pelmeza.im_uikit.message.content.VoiceMessageContent
import com.pelmeza.im_uikit.callback.MessageListener
import com.pelmeza.im_uikit.callback.MessageSendCallback
import com.pelmeza.im_uikit.callback.ResultCallback
import com.pelmeza.im_uikit.client.ChatPresenter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.io.File

class ConversationViewModel(context: Application, targetId: String) : AndroidViewModel(context) {

    companion object {
        const val PAGE_SIZE = 20
    }

    private var application: Application
    private var targetId: String
    private val houseApi: ImApi = RetrofitClient.createService(ImApi::class.java)

    private val scope = ExceptionHandler(CoroutineExceptionHandler)

    val dialogEvent = MutableLiveData<Pair<String, String>>()

    val houseName = MutableLiveData<String>()
    private var messageList = MutableLiveData<MutableList<KMessage>>()
    private lateinit var conversation: KConversation
    private lateinit var mChatManager: ChatPresenter
    private lateinit var conversationInfo: KConversationInfo
    private val messages: LiveData<MutableList<ChatMessageBean>> =
            messageList.map { list -> list.map { toChatMessageBean(it) }.toMutableList() }
    fun getMessages(): LiveData<MutableList<ChatMessageBean>> {
        return messages
    }

    private fun sendImage(path: String) {
        try {
            sendMessage(2, ImageMessageContent(path))
        } catch (e: Exception) {
            ToastUtils.showShort("图片发送失败")
        }
    }

    // 1: text, 2: image, 4: video
    fun sendByType(type: Int, content: String? = null, path: String? = null) {
        when (type) {
            1 -> {
                if (content != null) {
                    sendText(content)
                }
            }
            2 -> {
                if (path != null) {
                    sendImage(path)
                }
            }
            4 -> {
                if (path != null) {
                    sendVideo(path)
                }
            }
        }
    }

    private fun sendText(content: String) {
        sendMessage(1, TextMessageContent(content))
    }

    private fun sendVideo(path: String) {
        try {
            sendMessage(4, VideoMessageContent(path))
        } catch (e: Exception) {
            ToastUtils.showShort("视频发送失败")
        }
    }

    fun sendVoice(path: String, duration: Int) {
        try {
            sendMessage(
                    3,
                    VoiceMessageContent(path, duration)
            )
        } catch (e: Exception) {
            ToastUtils.showShort("录音发送失败")
        }
    }

    fun updateMessage(msg: KMessage, plusTime: Boolean = true) {
        mChatManager.updateMessage(msg, plusTime)
    }

    fun markRead(conversation: KConversationInfo) {
        mChatManager.clearUnreadStatus(conversation.conversation)
    }

    fun getImCacheDir(context: Context): String {
        return context.cacheDir.absolutePath + File.separator.toString() + "im"
    }

    fun getConversation(targetId: String): KConversationInfo {
        val conversation = KConversation(targetId, 0)
        return mChatManager.getConversationInfo(conversation)
                ?: KDefaultConversationInfo(conversation)
    }

    fun loadHistory(listener: MessageListener?) {
        var fromIndex = 0L
        var beginId = 0L
        val size = messageList.value?.size ?: 0
        if (size > 0) {
            fromIndex = messageList.value?.get(0)?.messageId ?: 0L
            beginId = messageList.value?.get(0)?.messageUId ?: 0L
        }
        mChatManager.loadMessages(conversation, fromIndex, beginId, PAGE_SIZE) { data, hasMoreMsg ->
            appendHistory(listener, this, data, hasMoreMsg)
        }
    }

    fun collectImageIds(messageList: MutableList<ChatMessageBean>): MutableList<Long> {
        val ids = mutableListOf<Long>()
        for (info in messageList) {
            if (info.message.messageType == 2) {
                ids.add(info.message.messageUId)
            }
        }
        return ids
    }

    fun collectImagePaths(messageList: MutableList<ChatMessageBean>): MutableList<String> {
        val paths = mutableListOf<String>()
        for (info in messageList) {
            if (info.message.messageType == 2) {
                val mediaMessageContent = info.message.content as ImageMessageContent
                if (!TextUtils.isEmpty(mediaMessageContent.localPath)) {
                    paths.add(mediaMessageContent.localPath)
                } else {
                    paths.add(mediaMessageContent.url)
                }
            }
        }
        return paths
    }

    fun queryUserInfo(targetId: String, callBack: MessageSendCallback?) {
        mChatManager.queryUserInfo(targetId, callBack)
    }

    //获取房屋信息
    fun fetchUserHouseInfo(userId: String) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("网络不可用")
            return
        }
        viewModelScope.launch(scope) {
            runCatching {
                houseApi.getHouseInfo(userId)
            }.onSuccess { baseResponse ->
                if (baseResponse.result) {
                    houseName.value = baseResponse.data?.messageId ?: ""
                }
            }.onFailure { ex ->
                ex.printStackTrace()
            }
        }
    }

    private fun appendHistory(
            listener: MessageListener?,
            conversationViewModel: ConversationViewModel,
            data: List<KMessage>,
            hasMoreMsg: Boolean
    ) {
        listener?.onMessagesLoaded(data, data.size >= PAGE_SIZE)
        if (data.size > 0) {
            var list = conversationViewModel.messageList.value
            if (list == null) {
                list = mutableListOf()
            }
            list.addAll(0, data)
            conversationViewModel.messageList.setValue(list)
        }
    }

    // maps message type and direction to a view type
    fun toChatMessageBean(msg: KMessage): ChatMessageBean {
        LogUtils.e("消息类型" + msg.messageType + " 消息内容：" + msg)
        return when (msg.messageType) {
            1 -> {
                if (msg.direction == 0) {
                    ChatMessageBean(msg, 1)
                } else {
                    ChatMessageBean(msg, 2)
                }
            }
            2 -> {
                if (msg.direction == 0) {
                    ChatMessageBean(msg, 3)
                } else {
                    ChatMessageBean(msg, 4)
                }
            }
            3 -> {
                if (msg.direction == 0) {
                    ChatMessageBean(msg, 5)
                } else {
                    ChatMessageBean(msg, 6)
                }
            }
            4 -> {
                if (msg.direction == 0) {
                    ChatMessageBean(msg, 13)
                } else {
                    ChatMessageBean(msg, 14)
                }
            }
            5 -> {
                if (msg.direction == 0) {
                    ChatMessageBean(msg, 7)
                } else {
                    ChatMessageBean(msg, 8)
                }
            }
            6 -> {
                ChatMessageBean(msg, 99)
            }
            7 -> {
                ChatMessageBean(msg, 20)
            }
            1001 -> {
                val content = msg.content as JsonMessageContent
                return when (content.type) {
                    "QUESTION" -> {
                        ChatMessageBean(msg, 15)
                    }
                    "TIPS" -> {
                        ChatMessageBean(msg, 17)
                    }
                    "card" -> {
                        if (msg.direction == 0) {
                            ChatMessageBean(msg, 9)
                        } else {
                            ChatMessageBean(msg, 10)
                        }
                    }
                    "file" -> ChatMessageBean(msg, 100)
                    "GUIDE" -> {
                        ChatMessageBean(msg, 16)
                    }
                    "HOUSE_KEEPER" -> {
                        ChatMessageBean(msg, 19)
                    }
                    "ANSWER" -> {
                        ChatMessageBean(msg, 18)
                    }
                    else -> ChatMessageBean(msg, 1000)
                }
            }
            else -> {
                ChatMessageBean(msg, 1000)
            }
        }
    }

    fun resendMessage(kMessage: KMessage) {
        mChatManager.resendMessage(kMessage)
    }

    fun recallMessage(message: KMessage, callback: ResultCallback) {
        mChatManager.recallMessage(message, callback)
    }

    class ConversationViewModelFactory(
            private var application: Application,
            private var targetId: String
    ) : ViewModelProvider.AndroidViewModelFactory(application) {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ConversationViewModel(application, targetId) as T
        }
    }

    private fun sendMessage(msgType: Int, content: MessageContent) {
        val msg = KMessage()
        msg.conversation = conversation
        msg.content = content
        msg.messageTime = 0L
        msg.toUser = targetId
        msg.messageType = msgType
        msg.direction = 0
        msg.sender = Settings.Account.marsUserId
        msg.status = 0
        mChatManager.sendMessage(msg)
    }

    init {
        application = context
        this.targetId = targetId
        try {
            conversation = KConversation(targetId, 0)
            mChatManager = MessageCenter.messageClient
            conversationInfo = mChatManager.getConversationInfo(KConversation(targetId, 0))
                    ?: KDefaultConversationInfo(conversation)
            conversationInfo.unreadCount = 0
        } catch (e: Exception) {
            e.printStackTrace()
            this.onCleared()
        }
        messageList.value = mutableListOf()
    }


    private class ExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
            CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogUtils.e("异常：${exception.message}, 当前线程：${Thread.currentThread().name}")
            exception.printStackTrace()
            ThreadUtils.runOnUiThread(Runnable { throw IllegalStateException("请求出错") })
        }

    }


}
