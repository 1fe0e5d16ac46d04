package com.belmemex.wnyg.main.communication.search.multitype.item

import f.d.a.c.a.o.d.b_2
import f.d.a.c.a.o.d.c_2

class GroupItem(
        private val type: String, // 类型（"user"、"house"），用于查看更多数据时类型对照
        val title: String, // 标题：联系人、房间、通讯录关注人
        private val showFooter: Boolean, // 是否显示"更多"item
        private val childNode: MutableList<b_2>,
) : b_2(), c_2 {
    /**
     * A new MoreItem carrying this group's type is built on every call when showFooter is true;
     * otherwise null.
     */
    override fun a(): b_2? {
        return if (showFooter) {
            MoreItem(type)
        } else {
            null
        }
    }

    override fun getChildNode(): MutableList<b_2>? {
        return childNode
    }
}
