/*
 * Holds one audit form item with its input type, options and required flag.
 */
package com.belmemex.wnyg.entity.response

data class WorkOrderAuditItemBean(
    val id: String?,
    val itemName: String?,
    val inputType: Int?,
    val itemOptionList: MutableList<ItemOption>?,
    val must: Boolean?
)
