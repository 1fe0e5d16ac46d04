/*
 * Holds an order's current status and its untyped list of operation configs.
 */
package com.belmemex.wnyg.entity.response

class WorkOrderCanOperatorBean(
    val orderId: String?,
    val currentStatus: NameAndValueBean?,
    val configs: List<Any>?,
)
