/*
 * Location result; getDetailAddress joins city, district, town, street and number without
 * separators, treating each null as empty, so all-null input gives an empty string.
 */
package com.pelmeza.basecore.entity.response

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
     * 市区街道号
     */
    fun getDetailAddress() = (city ?: "") + (district ?: "") + (town ?: "") + (streetNumber?.street ?: "") + (streetNumber?.number ?: "")


}
