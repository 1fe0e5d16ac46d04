/*
 * Query over a start-to-end month range, filtered by order number, project ids and staff name,
 * number or phone; all start null.
 */
package com.belmemex.wnyg.entity.request

class TicketOrderSubsidyRequest {
    var endMonth: String? = null
    var orderNo: String? = null
    var projectIds: MutableList<String>? = null
    var staffName: String?= null
    var staffNumber: String? = null
    var staffPhone: String? = null
    var startMonth: String? = null
}
