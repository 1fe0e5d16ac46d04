package com.belmemex.wnyg.main.communication.contacts.tree.node

import f.d.a.c.a.o.d.a
import f.d.a.c.a.o.d.b_2

/**
 * UnitProvider reads b() on this node to rotate its arrow.
 */
class UnitNode(
    val communityName: String,  //社区名称
    val buildingName: String,  //楼栋名称
    var unitName: String,
    private val title: String,
    override val childNode: MutableList<b_2>
) : a()
