/*
 * Holds one district record as an immutable data class, with geohash, latitude and longitude typed
 * as Any, so they accept whatever value is supplied.
 */
package com.belmemex.wnyg.entity.response

/**
 * 区域信息：regionId,provinceId,cityId,code,name,abbr,pinyin,order,description,approveStatus,approveTime,openStatus,longitude,latitude,geohash
 */
data class DistrictBean(
    val abbr: String,
    val approveStatus: Int,
    val approveTime: String,
    val cityId: Int,
    val code: String,
    val createdAt: String,
    val description: String,
    val geohash: Any,
    val id: Int,
    val latitude: Any,
    val longitude: Any,
    val name: String,
    val openStatus: Boolean,
    val order: Int,
    val pinyin: String,
    val provinceId: Int,
    val regionId: Int,
    val updatedAt: String
) {
    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, toString and
     * copy: two districts differing only here compare equal, and copy resets it to false.
     */
    var check=false
}
