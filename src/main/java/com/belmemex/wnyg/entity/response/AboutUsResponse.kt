package com.belmemex.wnyg.entity.response

data class AboutUsResponse(
    val description: String,
    val email: String,
    val hotline: String,
    val copyright: String?
)
