/*
 * Models the report-type reply: an envelope wrapping a list of named, id-bearing, sortable types.
 */
package com.belmemex.wnyg.entity.response

data class ReportTypeResponse(
    val result: Boolean,
    val code: Int,
    val message: String,
    val data: List<Data>
) {
    data class Data(
        val typeName: String,
        val typeId: String,
        val sort: Int
    )
}
