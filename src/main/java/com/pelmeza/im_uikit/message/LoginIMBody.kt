package com.pelmeza.im_uikit.message

/**
 * im登录body
 */
data class LoginIMBody(
    private val clientId: String,
    private val mobile: String?,
    private val userId: String,
    private val platform: String = "2"
)
