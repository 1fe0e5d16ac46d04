/*
 * Renders HouseNode rows under HOUSE_NODE, writing one label built from the house name and, when
 * present, its owner.
 */
package com.belmemex.wnyg.main.communication.contacts.tree.provider

import com.belmemex.wnyg.main.communication.contacts.tree.ContactsTreeAdapter
import android.text.TextUtils
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.contacts.tree.node.HouseNode
import com.chad.library.adapter.base.entity.node.BaseNode

class HouseProvider : BaseNodeProvider() {

    override val itemViewType: Int get() {
        return ContactsTreeAdapter.HOUSE_NODE
    }

    override val layoutId: Int get() {
        return R.layout.item_contacts_tree_house
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as HouseNode
        val owner = entity.houseInfo.houseOwner
        var showName = entity.houseInfo.houseName
        // An empty or null owner leaves the plain house name; otherwise the owner is appended in
        // parentheses, so name "101" and owner "Owner" give "101(Owner)".
        if (!TextUtils.isEmpty(owner)) {
            showName = "$showName($owner)"
        }
        helper.setText(
            R.id.tv_text,
            showName
        )
    }
}
