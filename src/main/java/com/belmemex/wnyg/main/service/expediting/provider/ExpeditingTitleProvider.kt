/*
 * Draws the top-level section header (view type 1) of the expediting tree list.
 */
package com.belmemex.wnyg.main.service.expediting.provider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mobile.auth.R
import com.belmemex.wnyg.main.service.expediting.list.ExpeditionTitleNode

class ExpeditingTitleProvider : BaseNodeProvider() {

    // 一级
    override val itemViewType: Int get() = 1
    override val layoutId: Int get() = com.belmemex.wnyg.R.layout.repair_list_title_item

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as ExpeditionTitleNode

        helper.apply {
            // Wraps the title in dashes, so "Water" shows as "- Water -".
            setText(R.id.title, "- ${item.title} -")
        }

    }
}
