/*
 * Holds street address parts: street, number, direction and distance, all nullable strings.
 */
package com.belmemex.wnyg.entity.response

data class StreetNumber(
    val direction: String?,
    val distance: String?,
    val number: String?,
    val street: String?
)
