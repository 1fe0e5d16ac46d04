/*
 * Sends a new opportunity to the server. On success it announces the returned id on the event bus
 * and in `created`; on failure it only shows the server's message.
 */
package com.belmemex.wnyg.main.service.businessopportunity.add

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.BusinessOpportunityListBean
import com.belmemex.wnyg.main.service.businessopportunity.BusinessOpportunityApi
import com.jeremyliao.liveeventbus.LiveEventBus

/** A new opportunity's submission; [created] gets its id once it is kept. */
class CreateBusinessOpportunityViewModel : BaseViewModel() {
    val created = MutableLiveData<String>()

    fun create(bean: BusinessOpportunityListBean) {
        launch {
            val response = BusinessOpportunityApi.api.create(bean)
            // When the call fails, the toast is the whole outcome: neither the bus nor `created`
            // hears anything.
            if (!response.result) return@launch showToastMessage(response.message)
            // The bus is posted before `created` is set, so listeners on other screens are told
            // before the observer that closes this screen runs.
            LiveEventBus.get("channel_create_business_opportunity_success", String::class.java).post(response.data)
            created.value = response.data
        }
    }
}
