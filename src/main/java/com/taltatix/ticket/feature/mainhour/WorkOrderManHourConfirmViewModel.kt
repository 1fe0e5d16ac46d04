/*
 * Loads pages of work orders using one shared request object, and sends single or batch man-hour
 * confirmations. Each call runs inside launch. On success a confirm call posts true to
 * confirmSuccessLiveData; on failure it only shows the server's message.
 */
package com.taltatix.ticket.feature.mainhour

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.PagedListViewModel
import app.ui.helper.showToastMessage
import com.taltatix.ticket.api.ApiClient
import com.taltatix.ticket.entity.request.AllWorkOrderRequestBody
import com.taltatix.ticket.entity.request.TicketManHourConfirmBody
import com.taltatix.ticket.entity.response.WorkOrderRecordBean

class WorkOrderManHourConfirmViewModel : PagedListViewModel<WorkOrderRecordBean>() {
    /**
     * The request starts with showConfirmOrder set, and the fragment changes this same instance's
     * confirm and keyWords fields before each getData call.
     */
    val requestLiveData = MutableLiveData<AllWorkOrderRequestBody>().apply {
        value = AllWorkOrderRequestBody().apply {
            showConfirmOrder = true
        }
    }
    val confirmSuccessLiveData = MutableLiveData<Boolean>()

    fun ticketManHourConfirm(orderId : String,body: TicketManHourConfirmBody){
        launch {
            ApiClient.api.confirmManHour(orderId,body).let {
                if (it.result){
                    confirmSuccessLiveData.value = true
                }else{
                    showToastMessage(it.message)
                }
            }
        }
    }

    fun ticketManHourMutConfirm(body: TicketManHourConfirmBody){
        launch {
            ApiClient.api.batchConfirmManHour(body).let {
                if (it.result){
                    confirmSuccessLiveData.value = true
                }else{
                    showToastMessage(it.message)
                }
            }
        }
    }

    override fun getData(page: Int) {
        launch {
            // When there is no request body the page is not loaded and mListData keeps its old
            // value.
            val value = requestLiveData.value ?: return@launch
            ApiClient.api.getAllWorkOrderList(value,page).let {
                if (it.result){
                    mListData.value = it.data?.rows
                }else{
                    // A failed page publishes an empty list rather than keeping the previous rows.
                    mListData.value = mutableListOf()
                    showToastMessage(it.message)
                }
            }
        }
    }
}
