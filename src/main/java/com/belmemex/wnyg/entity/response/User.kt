/*
 * Holds a user profile read through Gson, where almost every field may be null, and renders the
 * completion rate as a percentage.
 */
package com.belmemex.wnyg.entity.response

import com.google.gson.annotations.SerializedName
import com.pelmeza.basecore.entity.NameAndValueBean
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Gson fills realName from the realName or name key, and houseName from houseName or
 * houseDisplayName.
 */
data class User(
    val age: String?,
    val avatar: String?,
    val bindingTime: String?,
    val communityId: String?,
    val createFaceUrlAt: String?,
    val dateOfBirth: String?,
    val defaultHouse: Boolean?,
    val defaultUser: Boolean?,
    val expireAt: String?,
    val expired: Boolean?,
    val faceUrl: String?,
    val gender: NameAndValueBean?,
    val idCardNumber: String?,
    val phone: String?,
    @SerializedName(value = "realName", alternate = ["name"]) val realName: String?,
    val kcloudUserId: String?,
    val relationType: NameAndValueBean?,
    val userId: String?,
    val hasVerified: Boolean?,
    val completeRate: Double?,
    val hasBindWechat: Boolean?,
    val houseId: String?,
    @SerializedName(value = "houseName", alternate = ["houseDisplayName"]) val houseName: String?,
) {


    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    var hasLinkHouse = false


    fun completeRateShow(): String {
        // A null rate counts as zero and shows as 0.00%.
        val completeRate: Double = completeRate ?: 0.0
        BigDecimal(completeRate.toString())
            .multiply(BigDecimal("100"))
            .setScale(2, RoundingMode.HALF_UP)
            .toString()
        // Going through the decimal string avoids binary double error: 0.12345 becomes 12.345,
        // rounds half up to 12.35, giving 12.35%.
        return "${
            BigDecimal(completeRate.toString())
                .multiply(BigDecimal("100"))
                .setScale(2, RoundingMode.HALF_UP)
                .toString()
        }%"
    }

}
