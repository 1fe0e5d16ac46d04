/*
 * Renders GroupNode rows: it is tied to GROUP_NODE and fills the group layout with the node's
 * title.
 */
package com.belmemex.wnyg.main.communication.contacts.tree.provider

import com.belmemex.wnyg.main.communication.contacts.tree.ContactsTreeAdapter
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.contacts.tree.node.GroupNode
import com.chad.library.adapter.base.entity.node.BaseNode

class GroupProvider : BaseNodeProvider() {
    override val itemViewType: Int get() {
        return ContactsTreeAdapter.GROUP_NODE
    }

    override val layoutId: Int get() {
        return R.layout.item_contacts_tree_group
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast holds only because ContactsTreeAdapter assigns GROUP_NODE to GroupNode alone;
        // any other node given this type would throw ClassCastException.
        val entity = item as GroupNode
        helper.setText(R.id.group_title, entity.title)
    }
}
