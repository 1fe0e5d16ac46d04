/*
 * Holds one page of notices inside a response envelope; both data and its rows may be null.
 */
package com.belmemex.wnyg.entity.response

data class NoticeListResponse(
    val code: String,
    val data: Data?,
    val message: String,
    val result: Boolean
) {
    data class Data(
        val current: Int,
        val limit: Int,
        val pages: Int,
        val rows: List<NoticeResponse>?,
        val total: Int
    )
}
