/*
 * Wraps one page of house source rows with a result flag, numeric code and message.
 */
package com.belmemex.wnyg.entity.response

class HouseSourceListResponse (
    val result: Boolean,
    val code: Int,
    val message: String,
    val data: Data
){

    /**
     * Paging counters limit, pages, current and total come with rows, all declared non-null.
     */
    data class Data(
        val limit: Int,
        val pages: Int,
        val current: Int,
        val total: Int,
        val rows: List<HouseSourceListDataResponse>,
    )

}
