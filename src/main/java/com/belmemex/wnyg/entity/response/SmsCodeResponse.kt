/*
 * Wraps an SMS code reply: status code, message, result flag and SmsId payload.
 */
package com.belmemex.wnyg.entity.response

import com.belmemex.wnyg.entity.scope.SmsId

data class SmsCodeResponse(
    val code: Int,
    val data: SmsId,
    val message: String,
    val result: Boolean
)
