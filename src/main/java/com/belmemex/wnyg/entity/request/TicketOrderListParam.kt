/*
 * Mutable list query for ticket orders, filtering by communities, keywords, order types, project,
 * staff, state and status; every filter starts null.
 */
package com.belmemex.wnyg.entity.request

class TicketOrderListParam {
    var communityIds: MutableList<String>? = null
    var keyWords: String? = null
    var orderTypeValue: String? = null
    var orderTypeValues: MutableList<String>? = null
    var projectId: String? = null
    var staffId: String? = null
    var state: String? = null
    var status: MutableList<String>? = null

}
