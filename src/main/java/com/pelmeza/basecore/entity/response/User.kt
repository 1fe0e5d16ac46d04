/*
 * Holds one user record read with Gson; realName also accepts the JSON key "name" and houseName
 * accepts "houseDisplayName". Almost every field is nullable. completeRateShow formats the
 * completion rate for display, and hasLinkHouse is a mutable flag that is set after construction.
 */
package com.pelmeza.basecore.entity.response

import com.google.gson.annotations.SerializedName
import com.pelmeza.basecore.entity.NameAndValueBean
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 用户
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
    @SerializedName(value = "realName", alternate = ["name"])
    val realName: String?,
    val kcloudUserId: String?,
    val relationType: NameAndValueBean?,
    val userId: String?,
    val hasVerified: Boolean?,
    val completeRate: Double?,
    val hasBindWechat: Boolean?,
    val houseId: String?,
    @SerializedName(
        value = "houseName",
        alternate = ["houseDisplayName"]
    )
    val houseName: String?
) {
    /**
     * Builds the BigDecimal from the Double's string form, multiplies by 100 and rounds half-up to
     * two decimals, so 0.12345 gives "12.35%" and a null rate gives "0.00%".
     */
    fun completeRateShow(): String {
        return "${
            BigDecimal(completeRate?.toString() ?: "0").multiply(BigDecimal("100"))
                .setScale(2, RoundingMode.HALF_UP)
        }%"
    }

    /**
     * 是否绑定住户
     */
    var hasLinkHouse: Boolean = false
}
