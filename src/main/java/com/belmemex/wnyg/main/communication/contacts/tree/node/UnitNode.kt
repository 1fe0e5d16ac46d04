package com.belmemex.wnyg.main.communication.contacts.tree.node

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * UnitProvider reads isExpanded on this node to rotate its arrow.
 */
class UnitNode(
    val communityName: String,  //社区名称
    val buildingName: String,  //楼栋名称
    var unitName: String,
    private val title: String,
    override val childNode: MutableList<BaseNode>
) : BaseExpandNode()
