/*
 * Envelope for a paged track-list reply: a result flag, code and message, plus Data carrying
 * paging counters and the rows.
 */
package com.belmemex.wnyg.entity.response

data class TrackListResponse(
    val result:Boolean,
    val code:Int,
    val message:String,
    val data:Data
){
    data class Data(
        val limit: Int,
        val pages: Int,
        val current: Int,
        val total: Int,
        val rows:List<TrackListDataResponse>
    )
}
