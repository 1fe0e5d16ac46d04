/*
 * Envelope for a paged list reply whose data block may be null.
 */
package com.pelmeza.basecore.entity.response

import com.google.gson.annotations.SerializedName

data class BaseListMoreResponse<T>(
    val result: Boolean,
    val code: Int,
    val message: String,
    val data: Data<T>?
) {

    /**
     * Page counters plus rows; Gson also fills rows from a records or data key.
     */
    data class Data<T>(
        val limit: Int,
        val pages: Int,
        val current: Int,
        val total: Int,
        @SerializedName(value = "rows", alternate = ["records", "data"])
        val rows: List<T>
    )
}
