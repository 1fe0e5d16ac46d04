/*
 * Holds a response whose data is a list of user records, each with identity, contact and
 * verification fields plus small nested pairs for gender, ID type and user type.
 */
package com.belmemex.wnyg.entity.response

/**
 * Here code is a String, unlike the Int code in HouseSourceListResponse.
 */
data class HouseUserResponse(
    val code: String,
    val `data`: List<Data>,
    val message: String,
    val result: Boolean
) {
    /**
     * Only kcloudUserId is nullable, and education and nation are typed Any, so callers must check
     * or cast them.
     */
    data class Data(
        val avatar: String,
        val dateOfBirth: String,
        val education: Any,
        val gender: Gender,
        val hasBindWechat: Boolean,
        val hasVerified: Boolean,
        val idNo: String,
        val idType: IdType,
        val name: String,
        val nation: Any,
        val phone: String,
        val type: Type,
        val userId: String,
        val kcloudUserId: String?
    ) {

        /**
         * Gender pairs code with name, while IdType and Type pair code with value.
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
    }
}
