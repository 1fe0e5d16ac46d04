package com.belmemex.wnyg.main.communication.search.multitype.item

import f.d.a.c.a.o.d.b_2

/**
 * female must be non-null whenever avatar is non-null, since ContactItemProvider applies !! to it
 * before loading the avatar.
 */
class ContactItem(
        val type: String, // 类型（"user"、"house"）
        val code: String, // 联系人code
        val avatar: String?, // 头像
        val female: Boolean?,
        val title: String, // 联系人名称
        val kcloudUserId: String?, // 云平台用户ID
) : b_2() {
    var fullName: String? = null // 联系人全名
    var projectId: String? = null // 所属小区
    var houseId: String? = null // 房间号

    override fun getChildNode(): MutableList<b_2>? {
        return null
    }
}
