/*
 * Holds a reservation choice, its time and time range, and a remark.
 */
package com.taltatix.ticket.entity.request

class TicketReserveParam {
    var remark: String? = null
    var reserve: Boolean? = null
    var reserveAt: String? = null
    var timeRange: String? = null

}
