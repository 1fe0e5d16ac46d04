package com.belmemex.wnyg.main.service.expediting.list

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.belmemex.wnyg.entity.response.ExpeditionItemDetailResponse

class ExpeditionGroupNode(
        val month: String,
        val fee: String,
        val status: ExpeditionItemDetailResponse.Data.Row.BillMonthVo.PayTag,
        private val canExpand: Boolean,
        override val childNode: MutableList<BaseNode>?
) : BaseExpandNode() {

    /**
     * Holds the last result of isExpandable() and stays false until that is first called.
     */
    private var expandable = false

    // Expandable only when allowed, with children, and the status code is "0"; the result is remembered.
    fun isExpandable() = canExpand.and(!childNode.isNullOrEmpty()).and(status.code == "0").apply { expandable = this }
}
