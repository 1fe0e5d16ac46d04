/*
 * Pairs an option's display name with its value; both may be null.
 */
package com.belmemex.wnyg.entity.response

data class ItemOption(
    val optionName: String?,
    val optionValue: String?
)
