/*
 * Pairs a work order with its record list; getOrderId returns empty when absent.
 */
package com.belmemex.wnyg.entity.response

data class WorkOrderDetailBean(
    val orderRecordVo: MutableList<OrderRecordVo>?,
    val orderVo: OrderVo?,
) {
    fun getOrderId(): String {
        return orderVo?.orderId ?: ""
    }

}
