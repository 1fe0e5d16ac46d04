/*
 * Wraps a paged list response with result flag, code, message and optional Data, whose rows Gson
 * reads from key rows, records or data.
 */
package com.belmemex.wnyg.entity.response

import com.google.gson.annotations.SerializedName

data class BaseListMoreResponse<T>(val result: Boolean, val code: Int, val message: String, val data: Data<T>?) {

    data class Data<T>(val limit: Int, val pages: Int, val current: Int, val total: Int,
                       @SerializedName("rows", alternate = ["records", "data"]) val rows: List<T>)
}
