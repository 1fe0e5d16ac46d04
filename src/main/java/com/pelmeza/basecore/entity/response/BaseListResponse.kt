/*
 * Envelope for an unpaged list reply: status fields plus a non-null list.
 */
package com.pelmeza.basecore.entity.response

data class BaseListResponse<T>(
    val result: Boolean,
    val code: Int,
    val message: String,
    val data: List<T>
)
