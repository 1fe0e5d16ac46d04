/*
 * Pairs a cost type's display name with its value; both may be null.
 */
package com.belmemex.wnyg.entity.datasource

class CostType constructor(
    val costTypeName: String?,
    val costTypeValue: String?
)
