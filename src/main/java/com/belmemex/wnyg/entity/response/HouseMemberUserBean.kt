/*
 * Identifies one house member by user id, real name and phone.
 */
package com.belmemex.wnyg.entity.response

class HouseMemberUserBean(
    val userId: String,
    val realName: String,
    val phone: String
)
