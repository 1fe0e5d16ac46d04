package com.belmemex.wnyg.main.communication.contacts.tree.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.contacts.tree.node.GroupNode
import f.d.a.c.a.o.d.b_2

class GroupProvider : f.d.a.c.a.s.b_2() {
    /**
     * Must equal GROUP_NODE, or GroupNode items would reach another provider.
     */
    override fun h(): Int {
        return 2
    }

    override fun i(): Int {
        return R.layout.item_contacts_tree_group
    }

    override fun a(helper: BaseViewHolder, item: b_2) {
        // This cast fails if another node type is routed here.
        val entity = item as GroupNode
        helper.setText(R.id.group_title, entity.title)
    }
}
