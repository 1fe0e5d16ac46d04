/*
 * One bill line for a house: item code and name, fee, optional date range and pay tag.
 */
package com.belmemex.wnyg.entity.response

data class HouseBillListResponse(
    val endDate: String?,
    val fee: Double,
    val itemCode: String,
    val itemName: String,
    val payTag: ExpeditionItemDetailResponse.Data.Row.BillMonthVo.PayTag?,
    val startDate: String?
)
