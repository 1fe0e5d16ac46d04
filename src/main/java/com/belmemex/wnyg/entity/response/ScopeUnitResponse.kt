/*
 * Holds a community, building and unit tree with a code, message and result flag; every level's
 * isCheck defaults to false, so new instances start unselected.
 */
package com.belmemex.wnyg.entity.response

data class ScopeUnitResponse(
    val code: String,
    val `data`: List<Data>,
    val message: String,
    val result: Boolean
) {
    data class Data(
        val buildings: List<Building>,
        val communityCode: String,
        val communityName: String,
        val isCheck: Boolean = false
    ) {
        data class Building(
            val buildingCode: String,
            val buildingName: String,
            val units: List<Unit>,
            val isCheck: Boolean=false
        ) {
            data class Unit(
                val unitCode: String,
                var unitName: String,
                val isCheck: Boolean = false
            )
        }
    }
}
