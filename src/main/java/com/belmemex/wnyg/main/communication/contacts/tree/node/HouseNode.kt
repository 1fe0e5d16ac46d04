/*
 * A leaf tree node wrapping one house's data; childNode is always null, so it never has children.
 */
package com.belmemex.wnyg.main.communication.contacts.tree.node

import com.belmemex.wnyg.entity.response.ContactsHouseResponse
import com.chad.library.adapter.base.entity.node.BaseNode

class HouseNode(
    private val title: String,
    private val parent: String,
    val communityCode: String,
    val houseInfo: ContactsHouseResponse.Floor.House
) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
