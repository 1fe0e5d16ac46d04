/*
 * Holds a house member's detail as a data class whose fields are nearly all nullable, with a few
 * display helpers layered on top. Most lookup-style fields are NameAndValueBean and some of them
 * are var, so they can be reassigned after construction. The helpers turn nullable fields into
 * display values: the house name falls back to an empty string, the real name passes through
 * maskNameChars, and the verification flag combines two Boolean flags.
 */
package com.belmemex.wnyg.entity.response

import com.pelmeza.basecore.entity.NameAndValueBean
import com.belmemex.wnyg.extension.maskNameChars

/**
 * description  房屋成员详情
 */
data class HouseMemberDetailV2Bean(
    val avatar: String?,
    val blackList: Boolean?,
    var blackListType: NameAndValueBean?,
    val buildingId: String?,
    val callCenterRemark: String?,
    val communityId: String?,
    val dateOfBirth: String?,
    val defaultHouse: String?,
    val defaultUser: String?,
    var education: NameAndValueBean?,
    val email: String?,
    val enable: Boolean?,
    val endCheckInAt: String?,
    val ethnicity: NameAndValueBean?,
    val expireAt: String?,
    val expired: Boolean?,
    var fitDegree: NameAndValueBean?,
    val floorId: String?,
    val gender: NameAndValueBean?,
    val hasLegalDispute: Boolean?,
    val hobby: String?,
    val houseCode: String?,
    val houseDisplayName: String?,
    val houseId: String?,
    val idCardNumber: String?,
    var idCardType: NameAndValueBean?,
    var incomeRange: NameAndValueBean?,
    val job: NameAndValueBean?,
    var jobLevel: NameAndValueBean?,
    val legalDisputeDescription: String?,
    var maritalStatus: NameAndValueBean?,
    var nationality: NameAndValueBean?,
    val nativePlace: String?,
    val nickname: String?,
    val phoneType: String?,
    val phone: String?,
    val pmsRemark: String?,
    val politicsStatus: NameAndValueBean?,
    val projectId: String?,
    val realName: String?,
    val redList: Boolean?,
    var redListType: NameAndValueBean?,
    val relationType: NameAndValueBean?,
    val socialResourceUsable: String?,
    val source: String?,
    val startCheckInAt: String?,
    val createdAt: String?,
    val type: String?,
    val unitId: String?,
    var userFamilyType: NameAndValueBean?,
    val userId: String?,
    val userSubject: String?,
    val username: String?,
    val vip: Boolean?,
    val weixinOpenid: String?,
    val weixinUnionid: String?,
    val workCompany: String?,
    val hasVerified: Boolean?,
    val appVerified: Boolean?,
    val hasBindWechat: Boolean?,
    val userTags: MutableList<UserTagBean>?
) {
    // Null houseDisplayName yields an empty string, so callers always receive a non-null String.
    fun houseName() = houseDisplayName ?: ""
    // Calls maskNameChars directly on the nullable realName, so that extension accepts null; what
    // the masked text looks like is decided there.
    fun realNameShow() = realName.maskNameChars()

    /**
     * 认证标识展示
     */
    fun verifyFlag(): Boolean {
        // Comparing with true treats null as false, so the result is true only when both flags are
        // exactly true; for example, hasVerified = true with appVerified = null gives false.
        return hasVerified == true && appVerified == true
    }
}
