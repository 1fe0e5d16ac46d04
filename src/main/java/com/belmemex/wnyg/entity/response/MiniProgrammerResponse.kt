/*
 * A response envelope with code, message and result flag, wrapping an item id, path and webpage
 * URL.
 */
package com.belmemex.wnyg.entity.response

data class MiniProgrammerResponse(
    val code: String,
    val data: Data,
    val message: String,
    val result: Boolean
) {
    data class Data(
        val itemId: Int,
        val path: String,
        val webpageUrl: String
    )
}
