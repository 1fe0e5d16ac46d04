/*
 * Models a unit's houses grouped by floor: the response lists Floor entries, each listing House
 * entries, and every list may be null.
 */
package com.belmemex.wnyg.entity.response

import java.io.Serializable

data class ContactsHouseResponse(
    val buildingCode: String?,
    val buildingName: String?,
    val cellId: String?,
    val cellName: String?,
    val communityCode: String?,
    val communityName: String?,
    val floors: List<Floor>?,
    val fullName: String?,
    val unitCode: String?,
    val unitName: String?
) {
    data class Floor(
        val floor: Int,
        val floorName: String?,
        val houses: List<House>?
    ) {
        data class House(
            val floor: Int,
            val fullName: String?,
            val houseCode: String?,
            val houseName: String?,
            val houseOwner: String?
        ) : Serializable {
            /**
             * Declared in the body, so projectId and communityId are left out of the data class's
             * equals, hashCode, toString and copy, and start null.
             */
            var projectId: String? = null
            var communityId: String? = null
        }
    }
}
