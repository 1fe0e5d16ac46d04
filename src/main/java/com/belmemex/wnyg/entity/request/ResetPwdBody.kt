package com.belmemex.wnyg.entity.request

/**
 * A plain class, so compared by identity; only confirmPassword can be reassigned after
 * construction.
 */
class ResetPwdBody(
        var confirmPassword: String,
        val newPassword: String,
        val phone: String,
        val smsCode: String,
        val smsId: String
)
