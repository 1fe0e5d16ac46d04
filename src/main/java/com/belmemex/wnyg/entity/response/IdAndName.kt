package com.belmemex.wnyg.entity.response

/**
 * A city or district of a rental community: its id and the name shown.
 */
data class IdAndName(val id: Int, val name: String)
