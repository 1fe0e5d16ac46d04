package com.taltatix.ticket.feature.detail

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.taltatix.ticket.api.ApiClient
import com.taltatix.ticket.entity.response.TicketDelayTipInfoBean

/**
 * The delay tip of a work order for the hours asked for; null when the server gives none.
 */
class TicketDelayViewModel : BaseViewModel() {

    val delayTipLiveData = MutableLiveData<TicketDelayTipInfoBean?>()

    fun requestDelay(orderId: String, delayDuration: String) {
        launch {
            val response = ApiClient.api.getDelayConfig(orderId, delayDuration)
            delayTipLiveData.value = if (response.result) response.data else null
        }
    }
}
