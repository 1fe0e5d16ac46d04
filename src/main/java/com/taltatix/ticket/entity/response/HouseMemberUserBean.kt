package com.taltatix.ticket.entity.response

/**
 * 小区成员成员
 */
class HouseMemberUserBean(
    /**
     * 用户ID
     */
    val userId: String,
    /**
     * 真实姓名
     */
    val realName: String,
    /**
     * 电话号码
     */
    val phone: String
)
