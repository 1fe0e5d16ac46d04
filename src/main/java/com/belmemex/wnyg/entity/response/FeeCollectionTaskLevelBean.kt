/*
 * Describes one task level, whose color, unlike its other fields, is non-null.
 */
package com.belmemex.wnyg.entity.response

class FeeCollectionTaskLevelBean(
    val id: String?,
    val name : String?,
    val level : String?,
    val remark : String?,
    var color: String
)
