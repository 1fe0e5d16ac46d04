/*
 * Loads conversations and relays MessageCenter callbacks into LiveData for the UI. The view model
 * registers itself as a listener in init and unregisters in onCleared. It posts every update with
 * postValue, so updates may come from off the main thread. Its coroutines use the IO dispatcher
 * plus CoroutineErrorHandler, which logs an uncaught failure and then throws a new error on the
 * main thread.
 */
package com.pelmeza.im_uikit.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.pelmeza.im_uikit.MessageCenter
import com.pelmeza.im_uikit.callback.MessagesLoadListener
import com.pelmeza.im_uikit.callback.PlaybackListener
import com.pelmeza.im_uikit.callback.ResendListener
import com.pelmeza.im_uikit.callback.SendListener
import com.pelmeza.im_uikit.model.conversation.KConversationInfo
import com.pelmeza.im_uikit.model.conversation.KMessage
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 对话
 */

class ChatListViewModel : ViewModel(), MessagesLoadListener, ResendListener, SendListener, PlaybackListener {

    private val exceptionHandler = CoroutineErrorHandler()
    val conversationList = MutableLiveData<List<KConversationInfo>>()
    val messageList = MutableLiveData<List<KMessage>>()
    val conversationLiveData = MutableLiveData<KConversationInfo>()
    val unreadCount = MutableLiveData<Int>()
    fun loadConversations() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Failures inside runCatching never reach exceptionHandler; they are caught here
            // instead.
            kotlin.runCatching { MessageCenter.messageClient.getConversations().toList() }.onSuccess {
                conversationList.postValue(it)
            }.onFailure {
                // Observers get an empty list on failure instead of no update.
                conversationList.postValue(arrayListOf())
                it.printStackTrace()
            }
        }
    }

    override fun onStart() {}

    override fun onLoaded(list: List<KMessage>, b: Boolean) {
        // Replaces the whole list with the loaded page; the boolean is unused.
        if (list != null) messageList.postValue(list)
    }

    override fun onError(kMessage: KMessage) {
        // A failed message becomes the entire list, as a single item.
        messageList.postValue(mutableListOf(kMessage))
    }

    override fun onStop() {}

    override fun onCleared() {
        // Mirrors init: every listener added there is removed here, so MessageCenter stops calling
        // this cleared view model.
        super.onCleared()
        // 移除
        MessageCenter.instance.removeReceiveMessageListener(this)
        MessageCenter.instance.removeRecallMessageListener(this)
        MessageCenter.instance.removeMessageSendListener(this)
        MessageCenter.instance.removeServiceStatusListener(this)
    }
    override fun onResend(kMessage: KMessage) {
        MessageCenter.messageClient.getConversationInfo(kMessage.conversation)?.let { conversationLiveData.postValue(it) }

    }

    /**
     * Runs after every field above is initialized, so callbacks that arrive right after
     * registration find the LiveData ready.
     */
    init {
        MessageCenter.instance.apply {
            addReceiveMessageListener(this@ChatListViewModel)
            addRecallMessageListener(this@ChatListViewModel)
            addMessageSendListener(this@ChatListViewModel)
            addServiceStatusListener(this@ChatListViewModel)
        }
    }

    override fun onSuccess(kMessage: KMessage) {
    }

    override fun onSendProgress(kMessage: KMessage, i: Int) {
    }

    /**
     * 协程异常处理器
     */
    class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogUtils.e("异常：" + exception.message + ", 当前线程：" + Thread.currentThread().name)
            exception.printStackTrace()
            // This run is the scope function; runOnUiThread posts ErrorRunnable, whose run()
            // throws IllegalStateException on the main thread.
            ErrorRunnable.run { ThreadUtils.runOnUiThread(ErrorRunnable) }
        }
    }

    object ErrorRunnable : Runnable {
        override fun run() {
            error("请求出错")
        }
    }
}
