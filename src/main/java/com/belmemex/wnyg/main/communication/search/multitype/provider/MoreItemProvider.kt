package com.belmemex.wnyg.main.communication.search.multitype.provider

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.search.SearchMoreActivity
import com.belmemex.wnyg.main.communication.search.multitype.item.MoreItem
import com.chad.library.adapter.base.entity.node.BaseNode

class MoreItemProvider(private val search: String) : BaseNodeProvider() {
    override val layoutId: Int get() {
        return R.layout.item_search_more
    }

    /**
     * Must stay equal to the 2 that SearchAdapter returns for MoreItem.
     */
    override val itemViewType: Int get() {
        return 2
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val moreItem = item as MoreItem
        helper.setText(R.id.viewMore, moreItem.label)
    }

    /**
     * Forwards both the group type and the original query, so SearchMoreActivity repeats the same
     * search for that type.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val moreItem = data as MoreItem
        val intent = Intent(context, SearchMoreActivity::class.java)
        intent.putExtra("key_type", moreItem.type)
        intent.putExtra("key_search", search)
        context.startActivity(intent)
    }
}
