package com.belmemex.wnyg.main.communication.search.multitype.provider

import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.search.multitype.item.GroupItem
import com.chad.library.adapter.base.entity.node.BaseNode

class GroupItemProvider : BaseNodeProvider() {
    /**
     * Must stay equal to the 0 that SearchAdapter returns for GroupItem.
     */
    override val itemViewType: Int get() {
        return 0
    }

    override val layoutId: Int get() {
        return R.layout.item_search_group
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        helper.setText(R.id.tvTitle, (item as GroupItem).title)
    }
}
