/*
 * Groups communities three ways: a City list each holding its communities, a flat mine list, and
 * one near City.
 */
package com.belmemex.wnyg.entity.response

import com.belmemex.wnyg.db.entity.Community

data class CommunityListResponse(
    val city: List<City>,
    val mine: List<Community>,
    val near: City
) {
    data class City(
        val cityCode: String?,
        val cityName: String?,
        val showName: String?,
        val communityList: List<Community>?
    ) {
        /**
         * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
         */
        var checked = false
    }
}
