/*
 * Immutable SMS-code login payload in which smsId may be null and type defaults to SMS_CODE.
 */
package com.belmemex.wnyg.entity.request

data class LoginBySmsCodeRequest(
    val phone: String,
    val smsId: String?,
    val smsCode: String,
    val type: String = "SMS_CODE"
)
