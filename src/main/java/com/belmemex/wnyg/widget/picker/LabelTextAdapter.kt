/*
 * Binds each string in the list to tv_label of an item_mul_label row, with no click handling or
 * other per-item state.
 */
package com.belmemex.wnyg.widget.picker

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.chad.library.adapter.base.BaseQuickAdapter

class LabelTextAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mul_label, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_label, item)
    }
}
