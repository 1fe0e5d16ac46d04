package com.belmemex.wnyg.main.communication.search.multitype.item

import f.d.a.c.a.o.d.b_2

class MoreItem(val type: String) : b_2() {
    override fun getChildNode(): MutableList<b_2>? {
        return null
    }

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
