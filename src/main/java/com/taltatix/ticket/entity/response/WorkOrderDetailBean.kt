/*
 * Wraps a work order's record list and order, exposing the order id or empty text.
 */
package com.taltatix.ticket.entity.response

data class WorkOrderDetailBean(
    val orderRecordVo: List<OrderRecordVo>?,
    val orderVo: OrderVo?,
) {
    fun getOrderId(): String {
        return orderVo?.orderId ?: ""
    }
}
