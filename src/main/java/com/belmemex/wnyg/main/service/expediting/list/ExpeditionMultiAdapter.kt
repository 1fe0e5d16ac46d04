/*
 * Tree-list adapter for the expedition screen that registers one provider per row kind and picks
 * each flattened row's view type from its node class: title nodes give 1, group nodes 2 and item
 * nodes 3.
 */
package com.belmemex.wnyg.main.service.expediting.list

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.belmemex.wnyg.main.service.expediting.provider.ExpeditingExpandProvider
import com.belmemex.wnyg.main.service.expediting.provider.ExpeditingItemProvider
import com.belmemex.wnyg.main.service.expediting.provider.ExpeditingTitleProvider

class ExpeditionMultiAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(ExpeditingTitleProvider())
        addNodeProvider(ExpeditingExpandProvider())
        addNodeProvider(ExpeditingItemProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Out-of-range positions and unknown node classes both give -1; for example, position 5 in
        // a five-row list returns -1.
        return position.takeIf { it in 0 until data.size }?.let {
            when (data[it]) {
                is ExpeditionTitleNode -> 1
                is ExpeditionGroupNode -> 2
                is ExpeditionItemNode  -> 3
                else                   -> -1
            }
        } ?: -1
    }

}
