/*
 * Holds the ticket list filters: project, communities, keywords, staff, state and order type.
 */
package com.taltatix.ticket.entity.request

class TicketOrderListParam {
    var projectId: String? = null
    var communityIds: MutableList<String>? = null
    var keyWords: String? = null
    var staffId: String? = null
    /**
     * Single and list forms exist for both state/status and orderTypeValue/orderTypeValues.
     * Nothing here says which one wins when both are set.
     */
    var state: String? = null
    var orderTypeValue: String? = null
    var status: MutableList<String>? = null
    var orderTypeValues: MutableList<String>? = null

}
