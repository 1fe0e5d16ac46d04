package com.belmemex.wnyg.main.communication.search.multitype.item

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp

class GroupItem(
        private val type: String, // 类型（"user"、"house"），用于查看更多数据时类型对照
        val title: String, // 标题：联系人、房间、通讯录关注人
        private val showFooter: Boolean, // 是否显示"更多"item
        override val childNode: MutableList<BaseNode>,
) : BaseNode(), NodeFooterImp {
    /**
     * A new MoreItem carrying this group's type is built on every call when showFooter is true;
     * otherwise null.
     */
    override val footerNode: BaseNode?
        get() {
            return if (showFooter) {
                MoreItem(type)
            } else {
                null
            }
        }
}
