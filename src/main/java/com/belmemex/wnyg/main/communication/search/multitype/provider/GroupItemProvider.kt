package com.belmemex.wnyg.main.communication.search.multitype.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.search.multitype.item.GroupItem
import f.d.a.c.a.o.d.b_2

class GroupItemProvider : f.d.a.c.a.s.b_2() {
    /**
     * Must stay equal to the 0 that SearchAdapter returns for GroupItem.
     */
    override fun h(): Int {
        return 0
    }

    override fun i(): Int {
        return R.layout.item_search_group
    }

    override fun a(helper: BaseViewHolder, item: b_2) {
        helper.setText(R.id.tvTitle, (item as GroupItem).title)
    }
}
