/*
 * Loads one page of work orders for the list fragment through TicketListRepository and publishes
 * the rows in mListData. The fragment calls getList directly, passing the shared filter body, its
 * search keyword and its order type. The page-driven getData hook does nothing.
 */
package com.taltatix.ticket.feature.list.allorder

import app.ui.helper.showToastMessage
import android.text.TextUtils
import com.taltatix.ticket.api.ApiClient
import com.taltatix.ticket.api.TicketListRepository
import com.taltatix.ticket.entity.request.AllWorkOrderRequestBody
import com.taltatix.ticket.entity.response.WorkOrderRecordBean
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel

class AllWorkOrderListViewModel : PagedListViewModel<WorkOrderRecordBean>() {

    override fun getData(page: Int) {
    }

    fun getList(
        orderTypeValue: String,
        body: AllWorkOrderRequestBody,
        keyWords: String,
        page: Int
    ) {
        // The body is changed in place with apply, so the filter object owned by the caller keeps
        // these keyword and type values afterwards.
        launch {
            val requestBody = body.apply {
                this.keyWords = keyWords
                // Both type fields are cleared first, so that values from an earlier request do
                // not carry over. "0" leaves both null, "1" sets the single value, and any other
                // type, including "", requests types "2" and "3".
                this.orderTypeValue = null
                orderTypeValues = null
                if (TextUtils.equals(orderTypeValue, "0")) {
                    //不做处理
                } else if (TextUtils.equals(orderTypeValue, "1")) {
                    this.orderTypeValue = orderTypeValue
                } else {
                    orderTypeValues = listOf("2", "3")
                }
            }
            val response = TicketListRepository.fetchList(ApiClient.api, requestBody, page)

            if (response.result) {
                // Rows may be null when data is missing. On failure the list is emptied and the
                // server message is shown.
                mListData.value = response.data?.rows
            } else {
                mListData.value = arrayListOf()
                showToastMessage(response.message)
            }
        }
    }
}
