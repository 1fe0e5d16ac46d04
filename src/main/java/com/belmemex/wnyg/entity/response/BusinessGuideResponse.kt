/*
 * Wraps one page of guide articles, with page counters and a total around the rows.
 */
package com.belmemex.wnyg.entity.response

data class BusinessGuideResponse(
    val current: Int,
    val limit: Int,
    val pages: Int,
    val rows: List<Row>,
    val total: Int
) {
    /**
     * read is a var, so a row's read flag can change after parsing.
     */
    data class Row(
        val cover: String?,
        val detailUrl: String,
        val id: String,
        val title: String,
        val updateTime: String,
        val viewNum: Int,
        var read: Boolean
    )
}
