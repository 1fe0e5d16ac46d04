/*
 * Each suspend function forwards its arguments to one TicketApi endpoint and returns the paged
 * response unchanged, so errors and cancellation from the call reach the caller. The api is passed
 * in on every call, and the object keeps no state between calls.
 */
package com.taltatix.ticket.api

import com.taltatix.ticket.entity.request.AllWorkOrderRequestBody
import com.taltatix.ticket.entity.request.WorkAuditApplyBody
import com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse
import com.taltatix.ticket.entity.response.WorkOrderRecordBean
import com.pelmeza.basecore.entity.response.BaseListMoreResponse

/**
 * The paged work-order lists, one page of ten rows a call.
 */
object TicketListRepository {

    suspend fun fetchList(api: TicketApi, body: AllWorkOrderRequestBody, page: Int): BaseListMoreResponse<WorkOrderRecordBean> =
        api.getAllWorkOrderList(body, page)

    /**
     * keyword is sent as the orderType argument. Its default of null is passed through as null.
     */
    suspend fun getList(api: TicketApi, houseId: String, page: Int, keyword: String? = null): BaseListMoreResponse<WorkOrderRecordBean> =
        api.getHouseWorkOrderListV2(houseId, page, orderType = keyword)

    suspend fun getApprovalList(api: TicketApi, body: WorkAuditApplyBody, page: Int): BaseListMoreResponse<WorkOrderMyStartApprovalResponse> =
        api.getHandleWorkAuditApplyList(body, page)
}
