/*
 * Holds the done and to-do counts of inventory tasks, both nullable.
 */
package com.belmemex.wnyg.entity.response

class InventoryTaskStatisticBean(
    val doneCount: Int?,
    val todoCount: Int?
)
