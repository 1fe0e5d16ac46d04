/*
 * Fetches work-ticket reason labels and work-order record pages through ApiClient.api in launch
 * coroutines, then publishes the results to LiveData. Label reasons are cached in
 * ticketLabelReasons, so later calls answer from memory. Both list loaders build a
 * TicketOrderListParam the same way and write to the shared workOrderRecords field, so whichever
 * request completes last decides what observers see.
 */
package com.taltatix.ticket.workorder.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.taltatix.ticket.api.ApiClient
import com.taltatix.ticket.entity.request.TicketOrderListParam
import com.taltatix.ticket.entity.request.WorkTicketLabelReasonRequest
import com.taltatix.ticket.entity.response.WorkOrderRecordBean
import com.taltatix.ticket.entity.response.WorkTicketLabelReasonBean

/**
 * 首页 作业券发放记录
 */
class WorkTicketViewModel : BaseViewModel() {

    /**
     * Each loaded page replaces the previous value rather than being appended to it.
     */
    private var workOrderRecords = MutableLiveData<List<WorkOrderRecordBean>>()
    private val ticketLabelReasons = MutableLiveData<List<WorkTicketLabelReasonBean>>()

    fun getTicketLabelReasons() = ticketLabelReasons

    /**
     * 工作券类通行原因标签，已有数据时直接回调
     */
    fun loadTicketLabelReasons(body: WorkTicketLabelReasonRequest, onGetLabelAction: (labels: List<WorkTicketLabelReasonBean>?) -> Unit) {
        // A non-empty cached list is returned synchronously and body is ignored; a null or empty
        // value triggers a network request.
        val currLabels = ticketLabelReasons.value
        if (!currLabels.isNullOrEmpty()) {
            onGetLabelAction(ticketLabelReasons.value)
            return
        }
        launch {
            val ticketApi = ApiClient.api
            val result = ticketApi.getWorkTicketLabelReasonList(body)
            if (result.result) {
                ticketLabelReasons.value = result.data
                onGetLabelAction(result.data)
            } else {
                showToastMessage(result.message)
                // Stores an empty list on failure so that observers and the callback get an empty
                // result rather than null; because the list is empty, the next call retries the
                // request.
                ticketLabelReasons.value = arrayListOf()
                onGetLabelAction(arrayListOf())
            }
        }
    }

    fun getWorkOrderRecords() = workOrderRecords

    /**
     * 待办事项 列表数据
     */
    fun loadWorkOrderList(orderTypeValue: String, keyWords: String, page: Int) {
        launch {
            val ticketApi = ApiClient.api
            val param = TicketOrderListParam()
            param.keyWords = keyWords
            // An orderTypeValue of "1" sends ["1"]; any other value, including an empty string,
            // sends ["2", "3"].
            if (TextUtils.equals(orderTypeValue, "1")) {
                param.orderTypeValues = mutableListOf(orderTypeValue)
            } else {
                param.orderTypeValues = mutableListOf("2", "3")
            }
            val result = ticketApi.getWorkOrderListV2(param, page)
            if (result.result) {
                // Publishes null if the response carries no data.
                workOrderRecords.value = result?.data?.rows
            } else {
                showToastMessage(result.message)
            }
        }
    }

    /**
     * 待外包接管 列表数据
     */
    fun loadDealWorkOrderList(orderTypeValue: String, state: String, keyWords: String, page: Int) {
        launch {
            val ticketApi = ApiClient.api
            val param = TicketOrderListParam()
            param.keyWords = keyWords
            // For example, state "10,20" becomes ["10", "20"]; an empty state leaves status unset.
            if (!TextUtils.isEmpty(state)) {
                param.status = state.split(",").toMutableList()
            }
            if (TextUtils.equals(orderTypeValue, "1")) {
                param.orderTypeValues = mutableListOf(orderTypeValue)
            } else {
                param.orderTypeValues = mutableListOf("2", "3")
            }
            val result = ticketApi.getDealWorkOrderListV2(param, page)
            if (result.result) {
                workOrderRecords.value = result?.data?.rows
            } else {
                showToastMessage(result.message)
            }
        }
    }
}
