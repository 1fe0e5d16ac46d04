/*
 * Holds a ticket reservation's informant, phone, remark, reserve time and time range, all null by
 * default.
 */
package com.belmemex.wnyg.entity.response

class TicketReserveDetailBean {

    var informant: String? = null
    var phone: String? = null
    var remark: String? = null
    var reserveAt: String? = null
    var timeRange: String? = null
}
