package com.pelmeza.basecore.entity.response

/**
 * Point of interest nested in LocationDetailBean, with a nullable address and name.
 */
data class Poi (

	val address : String?,
	val name : String?
)
