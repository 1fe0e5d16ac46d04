/*
 * Holds one verification order; Gson reads JSON "mobile" into phone and "name" into userName,
 * other fields by name.
 */
package com.belmemex.wnyg.entity.response

import com.google.gson.annotations.SerializedName

data class VerificationListResponse(
    val hxState: Int,
    val hxTimeStr: String?,
    val orderId: String,
    val orderPayPrice: String,
    val orderTime: Long,
    val orderTimeStr: String,
    @SerializedName("mobile")
    val phone: String,
    @SerializedName("name")
    val userName: String,
    val isFreeDelivery: Int?,
)
