package com.taltatix.ticket.feature.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.common.helper.showToastMessage
import com.taltatix.ticket.api.ApiClient
import com.taltatix.ticket.entity.request.TicketOrderFunctionalRedeployRequest
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import com.taltatix.ticket.entity.response.WorkOrderDetailBean
import kotlinx.coroutines.launch

/**
 * Each action posts to its own LiveData only on success. A failure shows the server message as a
 * toast and leaves every LiveData unchanged. Requests run in viewModelScope, so they are cancelled
 * when the ViewModel is cleared.
 */
class WorkOrderDetailViewModel : ViewModel() {

    val orderDetail by lazy { MutableLiveData<WorkOrderDetailBean>() }

    val deletedOrderId by lazy { MutableLiveData<String>() }

    val pendingOrderId by lazy { MutableLiveData<String>() }

    val acceptedOrderId by lazy { MutableLiveData<String>() }


    val operateEnabled by lazy { MutableLiveData<Boolean>() }

    val reportSuccess by lazy { MutableLiveData<Boolean>() }

    val applyCloseSuccess by lazy { MutableLiveData<Boolean>() }

    val applyPendingSuccess by lazy { MutableLiveData<Boolean>() }

    val completeSuccess by lazy { MutableLiveData<Boolean>() }

    //获取工单详情
    fun getWorkOrderDetail(orderId: String?) {
        viewModelScope.launch {
            val response = ApiClient.ticketApi().getWorkOrderDetail(orderId)
            if (response.result) {
                orderDetail.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }

    //工单接单
    fun receiveWorkOrder(orderId: String) {
        viewModelScope.launch {
            val response = ApiClient.ticketApi().receiveWorkOrder(orderId)
            if (response.result) {
                // Observers get the accepted id, not a refreshed detail. Call getWorkOrderDetail
                // again to update orderDetail.
                acceptedOrderId.value = orderId
            } else {
                showToastMessage(response.message)
            }
        }
    }

    //工单取消挂起
    fun workOrderUnPending(orderId: String, remark: String) {
        viewModelScope.launch {
            val data = WorkOrderApplyAddPerson()
            data.remark = remark
            val response = ApiClient.ticketApi().workOrderUnPending(orderId, data)
            if (response.result) {
                // Success is reported through deletedOrderId, not pendingOrderId.
                deletedOrderId.value = orderId
            } else {
                showToastMessage(response.message)
            }
        }
    }


    //工单暂缓
    fun submitWorkOrderApplyPending(person: WorkOrderApplyAddPerson, orderId: String) {
        viewModelScope.launch {
            // This clears localFile on the caller's own object before it is sent, so the caller
            // sees it as null afterwards.
            person.localFile = null
            val response = ApiClient.ticketApi().submitWorkOrderApplyPending(orderId, person)
            if (response.result) {
                reportSuccess.value = true
            } else {
                showToastMessage(response.message)
            }
        }
    }

    //申请增派人员
    fun submitWorkOrderApplyAddPeople(person: WorkOrderApplyAddPerson, orderId: String) {
        viewModelScope.launch {
            // Clears the caller's localFile before sending, as in the pending request.
            person.localFile = null
            val response = ApiClient.ticketApi().submitWorkOrderApplyAddPeople(orderId, person)
            if (response.result) {
                operateEnabled.value = true
            } else {
                showToastMessage(response.message)
            }
        }
    }

    //工单完结
    fun submitWorkOrderApplyClose(person: WorkOrderApplyAddPerson, orderId: String) {
        viewModelScope.launch {
            person.localFile = null
            val response = ApiClient.ticketApi().submitWorkOrderApplyClose(orderId, person)
            if (response.result) {
                completeSuccess.value = true
            } else {
                showToastMessage(response.message)
            }
        }
    }

    //取消延期
    fun workOrderUnDelay(remark: String, orderId: String) {
        viewModelScope.launch {
            val data = WorkOrderApplyAddPerson()
            data.remark = remark
            val response = ApiClient.ticketApi().workOrderUnDelay(orderId, data)
            if (response.result) {
                // Success is reported through pendingOrderId.
                pendingOrderId.value = orderId
            } else {
                showToastMessage(response.message)
            }
        }
    }

    //工单反馈
    fun submitWorkOrderApplyComplain(person: WorkOrderApplyAddPerson, orderId: String) {
        viewModelScope.launch {
            person.localFile = null
            val response = ApiClient.ticketApi().submitWorkOrderApplyComplain(orderId, person)
            if (response.result) {
                applyPendingSuccess.value = true
            } else {
                showToastMessage(response.message)
            }
        }
    }

    //工单转派
    fun ticketOrderFunctionRedeploy(orderId: String?, isRedeploy: Boolean, request: TicketOrderFunctionalRedeployRequest) {
        viewModelScope.launch {
            //需要时先执行前置检查，未通过则不提交转派
            if (isRedeploy && !resumeUpdateOrderInfo(orderId)) {
                return@launch
            }

            val response = ApiClient.ticketApi().ticketOrderFunctionalRedeploy(orderId, request)
            if (response.result) {
                // A successful response still counts as a failure unless data is true. That case
                // shows a fixed message instead of the server's.
                if (response.data) {
                    applyCloseSuccess.value = true
                } else {
                    showToastMessage("转派失败，请重试")
                }
            } else {
                showToastMessage(response.message)
            }
        }
    }
}
