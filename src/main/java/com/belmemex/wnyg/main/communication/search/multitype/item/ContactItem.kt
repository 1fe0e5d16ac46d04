package com.belmemex.wnyg.main.communication.search.multitype.item

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * female must be non-null whenever avatar is non-null, since ContactItemProvider applies !! to it
 * before loading the avatar.
 */
class ContactItem(
        val type: String, // 类型（"user"、"house"）
        val code: String, // 联系人code
        val avatar: String? = null, // 头像
        val female: Boolean? = null,
        val title: String, // 联系人名称
        val kcloudUserId: String?, // 云平台用户ID
) : BaseNode() {
    var fullName: String? = null // 联系人全名
    var projectId: String? = null // 所属小区
    var houseId: String? = null // 房间号

    override val childNode: MutableList<BaseNode>?
        get() = null
}
