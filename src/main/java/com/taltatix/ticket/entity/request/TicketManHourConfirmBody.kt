/*
 * Lists the orders whose man-hours are confirmed and carries the weight change as a string.
 */
package com.taltatix.ticket.entity.request

class TicketManHourConfirmBody {
    var confirmOrderIds: MutableList<String>? = null
    var changeWeight: String? = null
    var remark: String? = null
}
