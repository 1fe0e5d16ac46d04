/*
 * Serializable location point with an address name and coordinates, plus optional province, city,
 * area and street. Two helpers format it for display.
 */
package com.pelmeza.basecore.entity

import com.pelmeza.basecore.util.orDefault
import java.io.Serializable

class BusinessLocationPoiBean(
    var addressName: String,
    var latitude: Double,
    var longitude: Double,
) : Serializable {

    var province: String? = null
    var city: String? = null
    var area: String? = null
    var streetInfo: String? = null

    fun latLngShow(): String {
        // Longitude is placed before latitude, joined by a comma and a space.
        return longitude.toString().orDefault("0") + ", " + latitude.toString().orDefault("0")
    }

    fun provinceCityArea(): String {
        // Null parts become empty while both spaces stay, so only city X yields " X ".
        return StringBuilder().apply {
            append(province ?: "")
            append(" ")
            append(city ?: "")
            append(" ")
            append(area ?: "")
        }.toString()
    }

    override fun toString(): String {
        return "BusinessLocationPoiBean(addressName='$addressName', latitude=$latitude, longitude=$longitude, province=$province, city=$city, area=$area, streetInfo=$streetInfo)"
    }
}
