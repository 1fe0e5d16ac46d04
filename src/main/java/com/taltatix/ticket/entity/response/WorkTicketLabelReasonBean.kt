/*
 * Response data for one label reason, with its label id and name and a dictionary item id.
 */
package com.taltatix.ticket.entity.response

class WorkTicketLabelReasonBean(
    val dictionaryItemId: String?,
    val id: String?,
    //标识id
    val labelId: String?,
    //标识名称
    val labelName: String?,
    val name: String?,
    val type: String?
)
