/*
 * Body for redeploying a ticket order to a user, giving department, the user's id, name and phone,
 * and a remark.
 */
package com.belmemex.wnyg.entity.request

class TicketOrderFunctionalRedeployRequest {
    var departmentId: String? = null
    var redeployUserId: String? = null
    var redeployUserName: String? = null
    var redeployUserPhone: String? = null
    var remark: String? = null
}
