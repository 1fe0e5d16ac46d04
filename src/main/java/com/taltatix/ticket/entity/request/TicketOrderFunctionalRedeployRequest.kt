/*
 * Names the department and target user for redeploying a ticket, with contact details and a
 * remark.
 */
package com.taltatix.ticket.entity.request

class TicketOrderFunctionalRedeployRequest {
    var departmentId: String? = null
    var remark: String? = null
    var redeployUserId: String? = null
    var redeployUserName: String? = null
    var redeployUserPhone: String? = null
}
