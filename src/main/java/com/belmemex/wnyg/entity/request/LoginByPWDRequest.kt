/*
 * Immutable password-login payload whose type defaults to PASSWORD unless given.
 */
package com.belmemex.wnyg.entity.request

data class LoginByPWDRequest(
    val username: String,
    val password: String,
    val type: String = "PASSWORD"
)
