/*
 * Holds one house linked to a user, with nullable ids, community, relation, expiry and
 * verification status, and supplies a display name.
 */
package com.belmemex.wnyg.entity.response

import com.pelmeza.basecore.entity.NameAndValueBean

data class UserOtherHouseV2Bean(
    val buildingId: String?,
    val communityId: String?,
    val communityName: String?,
    val defaultHouse: Boolean?,
    val expired: Boolean?,

    val fullName: String?, //全称
    val houseId: String?,
    val name: String?,

    val parentsName: String?,

    val projectId: String?,

    val reason: String?,

    val relationType: NameAndValueBean?,

    val unitId: String?,

    val userId: String?,
    val userPhone: String?,
    val userRealName: String?,
    val verifyStatus: NameAndValueBean?,
) {

    /**
     * Returns fullName, or an empty string when it is null, so callers always get a non-null
     * label.
     */
    fun houseNameShow(): String {
        return fullName ?: ""
    }

}
