/*
 * Pairs a meeting equipment id with its name; both are nullable.
 */
package com.belmemex.wnyg.entity.response

class MeetingEquipBean(
    val equipmentId: String?,
    val name: String?,
)
