/*
 * Displays a contacts tree whose rows are unit, group and house nodes. Each node class is mapped
 * to a view-type constant, and a provider registered for that constant renders the row.
 */
package com.belmemex.wnyg.main.communication.contacts.tree

import com.belmemex.wnyg.main.communication.contacts.tree.node.GroupNode
import com.belmemex.wnyg.main.communication.contacts.tree.node.HouseNode
import com.belmemex.wnyg.main.communication.contacts.tree.node.UnitNode
import com.belmemex.wnyg.main.communication.contacts.tree.provider.GroupProvider
import com.belmemex.wnyg.main.communication.contacts.tree.provider.HouseProvider
import com.belmemex.wnyg.main.communication.contacts.tree.provider.UnitProvider
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class ContactsTreeAdapter : BaseNodeAdapter() {

    companion object {
        /**
         * UnitProvider, GroupProvider and HouseProvider return these constants as their
         * itemViewType.
         */
        const val UNIT_NODE = 1

        const val GROUP_NODE = 2

        // 寓所节点
        const val HOUSE_NODE = 3
    }

    /**
     * Registers one provider for each view-type constant that getItemType can return.
     */
    init {
        addNodeProvider(UnitProvider())
        addNodeProvider(GroupProvider())
        addNodeProvider(HouseProvider())
    }

    /**
     * 是否是树节点
     */
    fun isUnit(position: Int): Boolean {
        return getItemType(position) == UNIT_NODE
    }

    /**
     * Returns -1 when the list is empty and otherwise defers to the list-based override over the
     * adapter's current data.
     */
    fun getItemType(position: Int): Int {
        return if (data.isNotEmpty()) getItemType(data, position) else -1
    }

    /**
     * Positions outside the list, and node classes other than these three, yield -1; a HouseNode
     * at position 2 of a three-row list yields 3, for example, so isUnit(2) is false.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        if (position >= 0 && position < data.size) {
            when (val node: BaseNode? = data[position]) {
                is UnitNode -> {
                    return UNIT_NODE
                }
                is GroupNode -> {
                    return GROUP_NODE
                }
                is HouseNode -> {
                    return HOUSE_NODE
                }
            }
        }
        return -1
    }
}
