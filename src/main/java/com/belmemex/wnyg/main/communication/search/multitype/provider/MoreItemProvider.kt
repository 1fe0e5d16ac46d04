package com.belmemex.wnyg.main.communication.search.multitype.provider

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.search.SearchMoreActivity
import com.belmemex.wnyg.main.communication.search.multitype.item.MoreItem
import f.d.a.c.a.o.d.b_2

class MoreItemProvider(private val search: String) : f.d.a.c.a.s.b_2() {
    override fun i(): Int {
        return R.layout.item_search_more
    }

    /**
     * Must stay equal to the 2 that SearchAdapter returns for MoreItem.
     */
    override fun h(): Int {
        return 2
    }

    override fun a(helper: BaseViewHolder, item: b_2) {
        val moreItem = item as MoreItem
        helper.setText(R.id.viewMore, moreItem.label)
    }

    /**
     * Forwards both the group type and the original query, so SearchMoreActivity repeats the same
     * search for that type.
     */
    override fun m(helper: BaseViewHolder, view: View, data: b_2, position: Int) {
        val moreItem = data as MoreItem
        val intent = Intent(g(), SearchMoreActivity::class.java)
        intent.putExtra("key_type", moreItem.type)
        intent.putExtra("key_search", search)
        g().startActivity(intent)
    }
}
