/*
 * Optionally refreshes the order, then requests a redeploy to the given person, setting
 * applyCloseSuccess on success or toasting the server message otherwise.
 */
package com.taltatix.ticket.feature.detail

import app.ui.helper.showToastMessage
import com.taltatix.ticket.api.ApiClient
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson

internal suspend fun applyRedeployCoroutine(
    needUpdate: Boolean,
    viewModel: WorkOrderDetailViewModel,
    orderId: String,
    person: WorkOrderApplyAddPerson
) {
    // A failed refresh stops here, so no redeploy is requested.
    if (needUpdate && !viewModel.updateOrderInfo(orderId)) return
    val response = ApiClient.api.redeployWorkOrder(orderId, person)
    if (response.result) viewModel.applyCloseSuccess.value = true
    else showToastMessage(response.message)
}
