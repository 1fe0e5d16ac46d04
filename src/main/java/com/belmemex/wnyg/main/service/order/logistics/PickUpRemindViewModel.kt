/*
 * Loads the two reminder lists for a delivery order into LiveData and sends a pickup reminder for
 * that order. The fetch reports its outcome through loadError, and the reminder reports through a
 * toast.
 */
package com.belmemex.wnyg.main.service.order.logistics

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.ext.ToastUtils.showToast
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.JDRemindPickUpResponse
import com.belmemex.wnyg.extension.showToastMessage

class PickUpRemindViewModel : BaseViewModel() {
    val remindList = MutableLiveData<List<JDRemindPickUpResponse.NoRemind>>()
    val noRemindList = MutableLiveData<List<JDRemindPickUpResponse.NoRemind>>()
    val remindSuccess= MutableLiveData<Boolean>()
    val loadError = MutableLiveData<Boolean>()


    fun getPickUpRemind(jdDeliveryOrderId:String){
        launch {
            val response = ApiHolder.api.scanJdOrder(jdDeliveryOrderId)
            if (response.result){
                val data = response.data
                if (data != null){
                    // Both lists are replaced together, and only when the call succeeded and
                    // returned data.
                    remindList.value = data.remind
                    noRemindList.value = data.noRemind
                    loadError.value = false
                }else{
                    // A successful call that returns no data counts as a load error, but no
                    // message is shown.
                    loadError.value = true
                }
            }else{
                loadError.value = true
                // On failure the earlier list values are kept, and the server's message is shown.
                showToast(response.message)
            }
        }
    }

    fun getRemind(jdDeliveryOrderId:String){
        launch {
            val response = ApiHolder.api.remindOrderPickup(jdDeliveryOrderId)
            // A failed reminder request changes no state and shows nothing.
            if (response.result){
                showToastMessage("提醒成功")
                remindSuccess.value = false
            }
        }
    }
}
