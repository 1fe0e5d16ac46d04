/*
 * Optionally refreshes the order, then submits the complaint turn-other request; a true result
 * sets applyCloseSuccess, otherwise the server's message is shown as a toast.
 */
package com.taltatix.ticket.feature.detail

import app.ui.helper.showToastMessage
import com.taltatix.ticket.api.ApiClient
import com.taltatix.ticket.entity.request.WorkOrderComplainApplyTurnOtherBody

internal suspend fun complainApplyTurnOtherCoroutine(
    needUpdate: Boolean,
    viewModel: WorkOrderDetailViewModel,
    orderId: String,
    body: WorkOrderComplainApplyTurnOtherBody
) {
    if (needUpdate && !viewModel.updateOrderInfo(orderId)) return
    val response = ApiClient.api.redeployComplain(orderId, body)
    // Success sets applyCloseSuccess, the same flag the work-order redeploy path sets.
    if (response.result) viewModel.applyCloseSuccess.value = true
    else showToastMessage(response.message)
}
