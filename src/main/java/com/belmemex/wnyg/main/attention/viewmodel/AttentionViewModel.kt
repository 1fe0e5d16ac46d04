/*
 * Registers itself with EventBus for StaffEvent under "event_staff"; each post call refreshes
 * userAuthLiveData from UserAuthWrapper.getUserAuthWrapper().
 */
package com.belmemex.wnyg.main.attention.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.taltatix.baseui.utils.UserAuthWrapper
import com.pelmeza.basecore.event.EventBus
import com.belmemex.wnyg.entity.response.AttentionResponse
import com.belmemex.wnyg.event.StaffEvent

class AttentionViewModel: BaseViewModel() {

    private val attentionList = MutableLiveData<List<AttentionResponse>> ()

    private val flagLiveData = MutableLiveData<Boolean> ()

    private val userAuthLiveData = MutableLiveData<UserAuthWrapper>()

    init {
        EventBus.register("event_staff", StaffEvent::class.java,this)

    }

    /**
     * The payload is ignored, so any delivered event just re-reads the current auth wrapper.
     */
    override fun post(data: Any) {
        userAuthLiveData.value = UserAuthWrapper.getUserAuthWrapper()
    }
}
