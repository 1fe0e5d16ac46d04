/*
 * Keeps one process-wide registry of listener lists, one list per event kind, reached through
 * MessageCenter.instance. Callers register with an add method and unregister with the matching
 * remove method. The code that raises events reads the lists through the get methods and calls
 * each entry. The companion also holds the ChatPresenter given through messageClient, which must
 * be assigned before it is read. Every list is a plain unsynchronized ArrayList shared by all
 * users of the singleton.
 */
package com.pelmeza.im_uikit

import com.pelmeza.im_uikit.callback.DeleteListener
import com.pelmeza.im_uikit.callback.MessagesLoadListener
import com.pelmeza.im_uikit.callback.PlaybackListener
import com.pelmeza.im_uikit.callback.ProgressListener
import com.pelmeza.im_uikit.callback.RecallListener
import com.pelmeza.im_uikit.callback.ResendListener
import com.pelmeza.im_uikit.callback.SendListener
import com.pelmeza.im_uikit.client.ChatPresenter

/**
 *
 * message管理中心
 *
 */
class MessageCenter {

    private val receiveListeners = mutableListOf<MessagesLoadListener>()

    private val unusedMessageList = mutableListOf<Any>()
    private val unusedObjectList = mutableListOf<Any>()


    private val messageUpdateListeners = mutableListOf<DeleteListener>()
    private val recallListeners = mutableListOf<ResendListener>()
    private val sendListeners = mutableListOf<SendListener>()
    private val deleteListeners = mutableListOf<RecallListener>()
    private val serviceStatusListeners = mutableListOf<PlaybackListener>()
    private val conversationListeners = mutableListOf<ProgressListener>()

    /**
     * No duplicate check is made, so adding the same listener twice stores it twice, calls it
     * twice and needs two removes.
     */
    fun addMessageUpdateListener(kOnMessageUpdateListener: DeleteListener) {
        messageUpdateListeners.add(kOnMessageUpdateListener)
    }

    fun addDeleteMessageListener(kOnDeleteMessageListener: RecallListener) {
        deleteListeners.add(kOnDeleteMessageListener)
    }

    fun addRecallMessageListener(kOnRecallMessageListener: ResendListener) {
        recallListeners.add(kOnRecallMessageListener)
    }

    fun addReceiveMessageListener(kOnReceiveMessageListener: MessagesLoadListener) {
        receiveListeners.add(kOnReceiveMessageListener)
    }

    fun addMessageSendListener(kOnMessageSendListener: SendListener) {
        sendListeners.add(kOnMessageSendListener)
    }


    fun addServiceStatusListener(kimServiceStatusListener: PlaybackListener) {
        serviceStatusListeners.add(kimServiceStatusListener)
    }

    /**
     * Returns the live backing list typed as read-only, not a copy, so later add or remove calls
     * show up in it; adding or removing while someone iterates it can throw
     * ConcurrentModificationException.
     */
    fun getConversationListeners(): List<ProgressListener> {
        return conversationListeners
    }

    fun getDeleteMessageListeners(): List<RecallListener> {
        return deleteListeners
    }

    fun getRecallMessageListeners(): List<ResendListener> {
        return recallListeners
    }

    fun getMessageUpdateListeners(): List<DeleteListener> {
        return messageUpdateListeners
    }

    fun getReceiveMessageListeners(): List<MessagesLoadListener> {
        return receiveListeners
    }

    fun getMessageSendListeners(): List<SendListener> {
        return sendListeners
    }

    fun getServiceStatusListeners(): List<PlaybackListener> {
        return serviceStatusListeners
    }

    /**
     * MutableList.remove drops only the first equal entry and does nothing if the listener was
     * never added.
     */
    fun removeMessageUpdateListener(kOnMessageUpdateListener: DeleteListener) {
        messageUpdateListeners.remove(kOnMessageUpdateListener)
    }

    fun removeDeleteMessageListener(kOnDeleteMessageListener: RecallListener) {
        deleteListeners.remove(kOnDeleteMessageListener)
    }

    fun removeRecallMessageListener(kOnRecallMessageListener: ResendListener) {
        recallListeners.remove(kOnRecallMessageListener)
    }

    fun removeReceiveMessageListener(kOnReceiveMessageListener: MessagesLoadListener) {
        receiveListeners.remove(kOnReceiveMessageListener)
    }

    fun removeMessageSendListener(kOnMessageSendListener: SendListener) {
        sendListeners.remove(kOnMessageSendListener)
    }

    fun removeServiceStatusListener(kimServiceStatusListener: PlaybackListener) {
        serviceStatusListeners.remove(kimServiceStatusListener)
    }


    companion object {
        /**
         * Holder is a nested object, so the JVM creates the single MessageCenter the first time
         * this getter touches Holder.
         */
        val instance: MessageCenter
            get() = Holder.instance

        /**
         * Reading messageClient before any assignment throws UninitializedPropertyAccessException.
         */
        private lateinit var mMessageClient: ChatPresenter

        var messageClient: ChatPresenter
            get() = mMessageClient
            set(mMessageClient) {
                // Here this is the companion, so the setter parameter with the same name is
                // written into the lateinit field.
                this.mMessageClient = mMessageClient
            }
    }

    private object Holder {
        val instance = MessageCenter()
    }
}
