/*
 * Models a response that carries one person's profile. The code, message and result fields travel
 * with a Data record whose gender, ID type and type are code-and-label pairs, alongside record
 * types for access events and other houses.
 */
package com.belmemex.wnyg.entity.response

data class OwnerDetailResponse(
    val code: String,
    val data: Data,
    val message: String,
    val result: Boolean
) {
    /**
     * Name, phone, userId, nation and the three coded objects are required, while avatar, idNo,
     * wechatOpenId, kcloudUserId and several others may be null.
     */
    data class Data(
        val avatar: String?,
        val dateOfBirth: String?,
        val education: String?,
        val gender: Gender,
        val hasVerified: Boolean,
        val idNo: String?,
        val idType: IdType,
        val name: String,
        val nation: String,
        val orders: String?,
        val phone: String,
        var tags: List<TagEntity>?,
        val type: Type,
        val userId: String,
        val wechatOpenId: String?,
        val hasBindWechat: Boolean = false,//是否绑定微信
        val kcloudUserId: String?,
        ) {
        /**
         * Gender labels its code with name, whereas IdType and Type below use value.
         */
        data class Gender(
            val code: String,
            val name: String
        )

        data class IdType(
            val code: String,
            val value: String
        )

        data class Type(
            val code: String,
            val value: String
        )

        data class UserAccessRecord(
            val method: String,
            val name: String,
            val position: String,
            val time: String,
            val userId: String
        )

        data class VehicleAccessRecord(
            val plateNumber: String?,
            val position: String,
            val time: String
        )

        data class OtherHouse(
            val buildingCode: String,
            val buildingName: String,
            val communityCode: String,
            val communityName: String,
            val houseCode: String,
            val houseName: String,
            val houseOwner: String,
            val houseProperty: HouseProperty,
            val unitCode: String,
            val unitName: String,
            val fullName: String
        ) {
            /**
             * Code and name pair for the house's property kind.
             */
            data class HouseProperty(
                val code: String,
                val name: String
            )
        }
    }
}
