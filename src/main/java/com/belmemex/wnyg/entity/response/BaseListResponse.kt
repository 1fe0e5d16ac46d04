/*
 * Response envelope whose data field is a plain unpaged list of T.
 */
package com.belmemex.wnyg.entity.response

data class BaseListResponse<T>(val result: Boolean, val code: Int, val message: String, val data: List<T>)
