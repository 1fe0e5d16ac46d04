/*
 * Holds one dictionary entry for a work order type: its id, name and value.
 */
package com.taltatix.ticket.entity.response

data class WorkOrderType(
        val dictionaryItemId: Int,
        val name: String?,
        val value: String
)
