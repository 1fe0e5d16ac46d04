package com.belmemex.wnyg.main.communication.contacts.tree.node

import com.belmemex.wnyg.entity.response.ContactsHouseResponse
import f.d.a.c.a.o.d.b_2

class HouseNode(
    private val title: String,
    private val parent: String,
    val communityCode: String,
    val houseInfo: ContactsHouseResponse.Floor.House
) : b_2() {
    /**
     * Always null, so a house node is a leaf.
     */
    override val childNode: List<b_2>?
        get() = null
}
