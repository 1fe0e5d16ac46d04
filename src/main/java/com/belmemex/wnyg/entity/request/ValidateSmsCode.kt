/*
 * Immutable request pairing a phone with an SMS code and its sms id; all three are required.
 */
package com.belmemex.wnyg.entity.request

data class ValidateSmsCode(
    val phone: String,
    val smsCode: String,
    val smsId: String
)
