/*
 * Reservation body with a remark, a reserve flag, a reserve time and a time range, all unset by
 * default.
 */
package com.belmemex.wnyg.entity.request

class TicketReserveParam {
    var remark: String? = null
    var reserve: Boolean? = null
    var reserveAt: String? = null
    var timeRange: String? = null
}
