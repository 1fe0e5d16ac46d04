/*
 * A tree node holding a title, an index and its child nodes, rendered by GroupProvider.
 */
package com.belmemex.wnyg.main.communication.contacts.tree.node

import com.chad.library.adapter.base.entity.node.BaseNode

class GroupNode(
    val title: String,
    private val parent: String,
    val index: String,
    override val childNode: MutableList<BaseNode>
) : BaseNode()
