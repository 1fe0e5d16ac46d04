/*
 * Holds a chosen business location: an address name, coordinates, and optional province, city,
 * area and street. It offers helpers that build display text from these.
 */
package com.belmemex.wnyg.entity.datasource

import com.pelmeza.basecore.utils.NumberFormatUtils
import java.io.Serializable

/**
 * 商机定位
 */
class BusinessLocationPoiBean(
    var addressName: String,
    val latitude: Double,
    var longitude: Double
) : Serializable {

    /**
     * 经纬度展示
     */
    fun latLngShow(): String {
        // Longitude comes before latitude. Each value is turned into text and passed through
        // NumberFormatUtils with the pattern "0".
        return NumberFormatUtils.format(longitude.toString(), "0") + ", " + NumberFormatUtils.format(latitude.toString(), "0")
    }

    var province: String? = null
    var city: String? = null
    var area: String? = null
    var streetInfo: String? = null

    fun provinceCityArea(): String {
        // Null parts become empty text, but the spaces remain, so province "A", a null city and
        // area "C" give "A  C".
        return "${province ?: ""} ${city ?: ""} ${area ?: ""}"
    }

    override fun toString(): String {
        return "BusinessLocationPoiBean(addressName='$addressName', latitude=$latitude, longitude=$longitude, province=$province, city=$city, area=$area, streetInfo=$streetInfo)"
    }
}
