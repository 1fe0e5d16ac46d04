/*
 * Carries a street address's direction, distance, number and street as nullable strings.
 */
package com.pelmeza.basecore.entity.response

data class StreetNumber(
    val direction: String?,
    val distance: String?,
    val number: String?,
    val street: String?
)
