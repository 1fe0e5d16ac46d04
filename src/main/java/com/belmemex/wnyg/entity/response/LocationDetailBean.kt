/*
 * Breaks a location into address parts and can join them into one display string.
 */
package com.belmemex.wnyg.entity.response

import com.pelmeza.basecore.entity.response.Poi

data class LocationDetailBean(
    val address: String?,
    val city: String?,
    val code: String?,
    val country: String?,
    val district: String?,
    val poi: Poi?,
    val province: String?,
    val streetNumber: StreetNumber?,
    val town: String?,
    val towncode: String?
) {
    /**
     * Joins city, district, town, street and number with no separators, and a null part becomes
     * empty; for example, city "A", district null and number "5" give "A5". Province, country and
     * address are left out.
     */
    fun getDetailAddress(): String {
        return "${city ?: ""}${district ?: ""}${town ?: ""}" + "${streetNumber?.street ?: ""}" + "${streetNumber?.number ?: ""}"

    }
}
