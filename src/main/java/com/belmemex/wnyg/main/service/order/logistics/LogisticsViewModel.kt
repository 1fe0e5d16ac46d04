/*
 * Loads delivery data for the logistics screens and publishes it through two LiveData fields. Each
 * loader runs in a coroutine started by launch and only updates its field when the response
 * reports success.
 */
package com.belmemex.wnyg.main.service.order.logistics

import androidx.lifecycle.MutableLiveData
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.Delivery
import app.ui.mvvm.BaseViewModel

class LogisticsViewModel : BaseViewModel() {

    val deliveryListLiveData = MutableLiveData<List<Delivery>?>()
    val deliveryDetailLiveData = MutableLiveData<Delivery?>()


    fun getDelivery(orderId: String) {
        launch {
            val response = ApiHolder.api.listOrderDeliveries(orderId)
            // On failure nothing is emitted and observers keep the previous value. On success the
            // data is set even when it is null. Assigning value instead of using postValue is only
            // allowed on the main thread.
            if (response.result) {
                this@LogisticsViewModel.deliveryListLiveData.value = response.data
            }
        }
    }

    fun getDeliveryDetail(jdOrderId: String) {
        launch {
            val response = ApiHolder.api.getOrderDelivery(jdOrderId)
            if (response.result) {
                this@LogisticsViewModel.deliveryDetailLiveData.value = response.data
            }
        }
    }

}
