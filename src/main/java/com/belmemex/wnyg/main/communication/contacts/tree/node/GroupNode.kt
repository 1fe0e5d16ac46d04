package com.belmemex.wnyg.main.communication.contacts.tree.node

import f.d.a.c.a.o.d.b_2

/**
 * Children are given by childNode, one level below.
 */
class GroupNode(
    val title: String,
    private val parent: String,
    val index: String,
    override val childNode: List<b_2>
) : b_2()
