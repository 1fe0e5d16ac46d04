package com.belmemex.wnyg.main.communication.search.multitype

import com.belmemex.wnyg.main.communication.search.multitype.item.ContactItem
import com.belmemex.wnyg.main.communication.search.multitype.item.GroupItem
import com.belmemex.wnyg.main.communication.search.multitype.item.MoreItem
import com.belmemex.wnyg.main.communication.search.multitype.provider.ContactItemProvider
import com.belmemex.wnyg.main.communication.search.multitype.provider.GroupItemProvider
import com.belmemex.wnyg.main.communication.search.multitype.provider.MoreItemProvider
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class SearchAdapter(private val search: String) : BaseNodeAdapter() {

    init {
        addFullSpanNodeProvider(GroupItemProvider())
        addNodeProvider(ContactItemProvider())
        addFooterNodeProvider(MoreItemProvider(search))
    }


    /**
     * The values here must equal each provider's itemViewType: GroupItemProvider 0, ContactItemProvider 1,
     * MoreItemProvider 2. Any other node type yields -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is GroupItem -> 0
            is ContactItem -> 1
            is MoreItem -> 2
            else -> -1
        }
    }


}
