/*
 * Plain class, so instances compare by identity; both values are read-only.
 */
package com.belmemex.wnyg.entity.request

class VerifyForgetPwdSmsCodeBody(
        val smsCode: String,
        val smsId: String
)
