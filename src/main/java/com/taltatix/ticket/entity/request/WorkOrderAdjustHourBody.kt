/*
 * Carries a remark and a weight change for an hour adjustment.
 */
package com.taltatix.ticket.entity.request

class WorkOrderAdjustHourBody(//备注
    val remark: String? = null,
    //流量工时
    var changeWeight: String? = null
)
