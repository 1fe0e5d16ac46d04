/*
 * Carries a required type plus optional brainPower and keyWord, both null unless given.
 */
package com.belmemex.wnyg.entity.request

data class CustomerSourceRequest(
        val type: String,
        val brainPower: String? = null,
        val keyWord:String?=null
)
