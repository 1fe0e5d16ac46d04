/*
 * Binds each string in the list to tv_single_text_item of an item_single_text row, with no click
 * handling or other per-item state.
 */
package com.belmemex.wnyg.widget.picker

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.chad.library.adapter.base.BaseQuickAdapter

class SingleTextAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_single_text, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_single_text_item, item)
    }
}
