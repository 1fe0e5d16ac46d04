package com.belmemex.wnyg.main.communication.search.multitype.item

import com.chad.library.adapter.base.entity.node.BaseNode

class MoreItem(val type: String) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null

    /**
     * Footer text for the group type; any type other than "house", "user" or "attention" gives an
     * empty label.
     */
    val label: String
        get() {
            return when (type) {
                "house" -> {
                    "更多房间"
                }
                "user" -> {
                    "更多联系人"
                }
                "attention" -> {
                    "更多关注的人"
                }
                else -> {
                    ""
                }
            }
        }
}
