/*
 * Body confirming several order ids at once, with a weight change and a remark; everything starts
 * null.
 */
package com.belmemex.wnyg.entity.request

class TicketManHourConfirmBody {
    var changeWeight: String? = null
    var confirmOrderIds: List<String>? = null
    var remark: String? = null
}
