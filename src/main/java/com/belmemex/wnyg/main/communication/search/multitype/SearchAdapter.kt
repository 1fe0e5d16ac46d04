package com.belmemex.wnyg.main.communication.search.multitype

import com.belmemex.wnyg.main.communication.search.multitype.item.ContactItem
import com.belmemex.wnyg.main.communication.search.multitype.item.GroupItem
import com.belmemex.wnyg.main.communication.search.multitype.item.MoreItem
import com.belmemex.wnyg.main.communication.search.multitype.provider.ContactItemProvider
import com.belmemex.wnyg.main.communication.search.multitype.provider.GroupItemProvider
import com.belmemex.wnyg.main.communication.search.multitype.provider.MoreItemProvider
import f.d.a.c.a.j_2
import f.d.a.c.a.o.d.b_2

class SearchAdapter(private val search: String) : j_2() {

    init {
        C(GroupItemProvider())
        D(ContactItemProvider())
        B(MoreItemProvider(search))
    }


    /**
     * The values here must equal each provider's h(): GroupItemProvider 0, ContactItemProvider 1,
     * MoreItemProvider 2. Any other node type yields -1.
     */
    override fun s(data: List<b_2>, position: Int): Int {
        return when (data[position]) {
            is GroupItem -> 0
            is ContactItem -> 1
            is MoreItem -> 2
            else -> -1
        }
    }


}
