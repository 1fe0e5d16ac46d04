/*
 * Groups search hits into houses, users and specially followed houses; only the houses and
 * special-follow lists are mutable.
 */
package com.belmemex.wnyg.entity.response

data class SearchResultResponse(
    val houses: MutableList<AttentionResponse>,
    val users: List<OwnerDetailResponse.Data>,
    val specialFollow:MutableList<House>
) {
    data class House(
        val houseName: String,
        val floor: Int,
        val houseOwner: String,
        val houseCode: String,
        val kcloudUserId: String? = ""
    )
}
