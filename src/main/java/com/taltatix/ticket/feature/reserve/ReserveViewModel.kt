/*
 * Backs the reservation screen by calling the ticket API and exposing the outcomes through
 * LiveData. Each of the three request methods runs its call inside the base class's launch. When
 * the response's result flag is true, it publishes to its LiveData; otherwise it shows the
 * server's message as a toast.
 */
package com.taltatix.ticket.feature.reserve

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.taltatix.ticket.api.ApiClient
import com.taltatix.ticket.entity.request.TicketReserveParam
import com.taltatix.ticket.entity.request.WorkOrderReserveSmsTemplateRequest
import com.taltatix.ticket.entity.response.TicketReserveDetailBean
import com.taltatix.ticket.entity.response.WorkOrderReserveSmsTemplateBean

class ReserveViewModel : BaseViewModel() {
    /**
     * 修改预约
     */
    val reserveResult = MutableLiveData<Boolean>()

    /**
     * 预约详情
     */
    val reserveDetail = MutableLiveData<TicketReserveDetailBean>()

    /**
     * 短信模版
     */
    val smsTemplate = MutableLiveData<WorkOrderReserveSmsTemplateBean>()

    /**
     * 获取预约短信模板
     */
    fun getTicketReserveSmsTemplate(orderId: String, body: WorkOrderReserveSmsTemplateRequest) {
        launch {
            val response = ApiClient.api
                .getReserveSmsTemplate(orderId, body)
            if (response.result) {
                smsTemplate.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }

    /**
     * 修改预约状态
     */
    fun ticketReserve(orderId: String, param: TicketReserveParam) {
        launch {
            val response = ApiClient.api
                .reserveWorkOrder(orderId, param)
            if (response.result) {
                // A true result with false data means the request succeeded but the server refused
                // the change, so only a toast appears; reserveResult is only ever set to true.
                if (response.data) {
                    reserveResult.value = true
                } else {
                    // Comparing with true makes a null reserve flag take the skip-failure message.
                    if (param.reserve == true) {
                        showToastMessage("预约失败，请重试")
                    } else {
                        showToastMessage("跳过预约失败，请重试")
                    }
                }
            } else {
                showToastMessage(response.message)
            }
        }
    }

    /**
     * 获取预约详情
     */
    fun ticketReserveDetail(orderId: String) {
        launch {
            val response = ApiClient.api.getWorkOrderReserve(orderId)
            if (response.result) {
                reserveDetail.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }
}
