/*
 * Wraps a list of fee rows in a response envelope of code, message and result flag, with four
 * integer counters in Data beside the rows.
 */
package com.belmemex.wnyg.entity.response

data class PayListResponse(
    val code: String,
    val data: Data,
    val message: String,
    val result: Boolean
) {
    data class Data(
        val current: Int,
        val limit: Int,
        val pages: Int,
        val rows: List<Row>,
        val total: Int
    ) {
        /**
         * Each row carries a Double fee for one house.
         */
        data class Row(
            val fee: Double,
            val houseCode: String,
            val houseName: String
        )
    }
}
