/*
 * Holds a required category and an optional community name, defaulting to null.
 */
package com.belmemex.wnyg.entity.request

data class HouseSourceRequest(
    val category:String,
    val communityName: String ?= null   //	小区名称
)
