/*
 * Pairs a file URL with an integer sort value as a mutable data class.
 */
package com.taltatix.ticket.entity.request

data class WorkOrderFile(
    var sort: Int,
    var url: String
)
