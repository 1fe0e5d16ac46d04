/*
 * Carries one row of a ticket order subsidy list: order number, type and NameAndCodeBean status,
 * informant and phone, project and house ids, text timestamps and the subsidy amount.
 */
package com.belmemex.wnyg.entity.response

class TicketOrderSubsidyListBean (
    val address: String?,
    val communityName: String?,
    val createdAt: String?,
    val visitAt: String?,
    val houseId: String?,
    val informant: String?,
    val informantSubject: String?,
    val orderId: String?,
    val orderNo: String?,
    val orderStatus: NameAndCodeBean?,
    val orderTypeName: String?,
    val orderTypeValue: String?,
    val ownerType: String?,
    val phone: String?,
    val projectId: String?,
    val projectName: String?,
    val remark: String?,
    val subsidyAmount: String?
)
