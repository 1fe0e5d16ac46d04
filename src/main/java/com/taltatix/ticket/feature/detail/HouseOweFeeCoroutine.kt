/*
 * Fetches owed house fees for the order; checkHouseFee is updated only when the result succeeds.
 */
package com.taltatix.ticket.feature.detail

import com.taltatix.ticket.api.ApiClient

internal suspend fun houseOweFeeCoroutine(orderId: String, viewModel: WorkOrderDetailViewModel) {
    ApiClient.api.getHouseOweFee(orderId).run {
        if (result) viewModel.checkHouseFee.value = data
    }
}
