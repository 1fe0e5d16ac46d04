/*
 * Wraps the single edit_password_id value of a response.
 */
package com.belmemex.wnyg.entity.response

class ValidateSmsCodeResponse(
    val edit_password_id: String
)
