/*
 * Fetches one page of work orders for a house and publishes the rows through the inherited
 * mListData.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.taltatix.ticket.api.ApiClient
import com.taltatix.ticket.api.TicketListRepository
import com.taltatix.ticket.entity.response.WorkOrderRecordBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HouseWorkOrderViewModel : PagedListViewModel<WorkOrderRecordBean>() {

    fun getList(page: Int, houseId: String, keyword: String? = null) {
        launch {
            // The request runs on the IO dispatcher, which is why results go out through postValue
            // rather than a direct set.
            withContext(Dispatchers.IO) {
                val response = TicketListRepository.getList(ApiClient.api, houseId = houseId, page = page, keyword = keyword)
                if (response.result) {
                    val result = response.data
                    mListData.postValue(result?.rows ?: listOf())
                } else {
                    // A failed call still posts an empty list, so observers get a result, and then
                    // passes the server message to showToastMessage.
                    mListData.postValue(ArrayList())
                    showToastMessage(response.message)
                }
            }
        }
    }
    override fun getData(page: Int) {
    }
}
