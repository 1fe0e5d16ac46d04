/*
 * Loads a list of free-delivery orders from the order list endpoint and publishes it through the
 * inherited mListData LiveData. The nested factory exists because the default ViewModelProvider
 * factory can only call a no-argument constructor.
 */
package com.belmemex.wnyg.main.service.order.freedelivery

import com.belmemex.wnyg.api.orderListV2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.FreeDeliveryResponse

class FreeDeliverListViewModel(private var currentType: Int = 1) : PagedListViewModel<FreeDeliveryResponse>() {

    override fun getData(page: Int) {

    }

    /**
     * type is sent as its string form, and keyword and time may be null. On success a null data
     * body also leaves mListData null. On failure the list is set to empty before the toast, so
     * observers see no rows instead of the previous ones.
     */
    fun requestList(type: Int, keyword: String?, time: String?, pageSize: Int) {
        launch {
            val result: BaseListMoreResponse<FreeDeliveryResponse> = ApiHolder.api.orderListV2(
                type.toString(), keyword, time, pageSize
            )

            if (result.result) {
                mListData.value = result.data?.rows
            } else {
                mListData.value = listOf()

                showToastMessage(result.message)
            }
        }
    }

    // ViewModelFactory
    class FreeDeliverListViewModelFactory(private var currentType: Int) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FreeDeliverListViewModel(currentType) as T
        }
    }
}
