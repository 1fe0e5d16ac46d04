package com.belmemex.wnyg.entity.request

/**
 * A plain class, so compared by identity; only password can be reassigned after
 * construction.
 */
class ResetPwdBody(
        var password: String,
        val new_password: String,
        val phone: String,
        val sms_code: String,
        val sms_id: String
)
