/*
 * Holds LiveData for the message screens and fills it from ApiHolder.api calls run in coroutines:
 * one message's detail for the current account, marking messages of a type read, and unread
 * statistics. Failed detail and statistics calls show the server message as a toast. Results go to
 * private mutable LiveData that the getters expose.
 */
package com.belmemex.wnyg.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.HomeMessageResponse
import com.belmemex.wnyg.entity.response.MessageCenterBean
import com.belmemex.wnyg.entity.response.MessageDetailBean
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import kotlinx.coroutines.launch

class MessageViewModel : BaseViewModel() {
    private val homeMessagesLiveData = MutableLiveData<BaseListMoreResponse.Data<HomeMessageResponse>>()
    private val _markAllReadLiveData = MutableLiveData<Boolean>()
    val markAllReadLiveData get() = _markAllReadLiveData
    private val _detailLiveData = MutableLiveData<MessageDetailBean?>()
    val detailLiveData get() = _detailLiveData
    private val _messageCenterLiveData = MutableLiveData<List<MessageCenterBean>>()
    val messageCenterLiveData get() = _messageCenterLiveData

    fun getMessageDetail(id: String) {
        launch {
            val response = ApiHolder.api.getMessageDetail(Settings.Account.userId, id)
            if (response.result) {
                // The LiveData holds a nullable type, so observers must handle a null detail.
                _detailLiveData.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }

    fun homeAllMessageReadV2(siteMessageType: String) {
        launch {
            val response = ApiHolder.api.markSiteMessagesRead(siteMessageType)
            if (response.result) {
                // Only success emits; a failed call leaves the LiveData unchanged and shows no
                // toast.
                _markAllReadLiveData.value = true
            }
        }
    }

    fun messageCenterStatistic() {
        launch {
            val response = ApiHolder.api.getUnreadMessageStatistics()
            if (response.result) {
                _messageCenterLiveData.value = response.data
            } else {
                showToastMessage(response.message)
                // An empty list is emitted on failure so that observers still receive a value and
                // can clear their list.
                _messageCenterLiveData.value = ArrayList()
            }
        }
    }

    /**
     * 标记单个消息已读
     */
    fun messageRead(messageId: String) {
        // The response is ignored and no LiveData changes; the coroutine runs in viewModelScope
        // with the base class's handler in its context, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch(handler) {
            ApiHolder.api.markSiteMessageRead(messageId)
        }
    }
}
