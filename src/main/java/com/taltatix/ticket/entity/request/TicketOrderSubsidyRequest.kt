/*
 * Filters subsidy records by month range, order number, projects and staff name, number and phone.
 */
package com.taltatix.ticket.entity.request

class TicketOrderSubsidyRequest {
    var endMonth: String? = null
    var orderNo: String? = null
    var projectIds: MutableList<String>? = null
    var staffName: String? = null
    var staffNumber: String? = null
    var staffPhone: String? = null
    var startMonth: String? = null
}
