/*
 * Pairs a code and a name for the community, building, unit and house, plus the owner and a user
 * id.
 */
package com.belmemex.wnyg.entity.response

data class AttentionResponse(
    val buildingCode: String,
    val buildingName: String,
    val communityCode: String,
    val communityName: String,
    val houseCode: String,
    val houseName: String,
    val houseOwner: String,
    val unitCode: String,
    val unitName: String,
    val kcloudUserId: String
)
