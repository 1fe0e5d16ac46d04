/*
 * Leaf row of the expedition list holding one item's name, fee and pay tag; its child list is
 * always null, so it never expands.
 */
package com.belmemex.wnyg.main.service.expediting.list

import com.chad.library.adapter.base.entity.node.BaseNode
import com.belmemex.wnyg.entity.response.ExpeditionItemDetailResponse

class ExpeditionItemNode(
        val itemName: String,
        val fee: String,
        val status: ExpeditionItemDetailResponse.Data.Row.BillMonthVo.PayTag
) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
