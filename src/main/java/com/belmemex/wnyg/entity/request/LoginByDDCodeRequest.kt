package com.belmemex.wnyg.entity.request

/**
 * 钉钉code
 */
data class  LoginByDDCodeRequest(

    val tempAuthCode: String,
    val organizationId: String,
    val type: String="DINGTALK_AUTHORIZED"
)
