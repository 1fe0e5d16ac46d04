/*
 * Holds an editable assignment body in LiveData and sends it with an order id through the API.
 * Success sets assignResult to true; failure leaves assignResult unchanged and shows the server's
 * message as a toast.
 */
package com.taltatix.ticket.feature.assign

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.taltatix.ticket.api.ApiClient
import com.taltatix.ticket.entity.request.AssignWorkOrderBody

class AssignWorkOrderViewModel :BaseViewModel(){

    val workOrder = MutableLiveData<AssignWorkOrderBody>().apply {
        value = AssignWorkOrderBody()
    }

    val assignResult = MutableLiveData<Boolean>()

    fun assignWorkOrder(orderId:String){
        launch {
            // If the body has been set to null, the coroutine ends without a request or a toast.
            val body = workOrder.value?:return@launch
            val assignWorkOrder = ApiClient.api.sendWorkOrder(orderId,body)
            if (assignWorkOrder.result) {
                assignResult.value = true
            } else {
                showToastMessage(assignWorkOrder.message)
            }
        }
    }

}
