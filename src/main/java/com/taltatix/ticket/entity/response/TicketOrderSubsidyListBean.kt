package com.taltatix.ticket.entity.response

import com.pelmeza.basecore.entity.NameAndCodeBean

/**
 * 工单-补贴-列表
 */
class TicketOrderSubsidyListBean(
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
