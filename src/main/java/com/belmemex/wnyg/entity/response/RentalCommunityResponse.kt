/*
 * Immutable holder for one rental community record; city and district each appear twice, as an
 * IdAndName object and as a separate Int id, and description is typed Any, so readers must cast
 * it.
 */
package com.belmemex.wnyg.entity.response

data class RentalCommunityResponse(
    val address: String,
    val city: IdAndName,
    val cityId: Int,
    val closedState: Boolean,
    val description: Any,
    val district: IdAndName,
    val districtId: Int,
    val doorCount: Int,
    val id: String,
    val posCox: String,
    val posCoy: String,
    val title: String,
    val url: String,
    val wxUrl: String
)
