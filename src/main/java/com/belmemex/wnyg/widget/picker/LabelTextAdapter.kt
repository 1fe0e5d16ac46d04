package com.belmemex.wnyg.widget.picker

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import f.d.a.c.a.l_2

/**
 * Binds each string as the text of tv_label.
 */
class LabelTextAdapter(data: MutableList<String>) : l_2<String, BaseViewHolder>(R.layout.item_mul_label, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_label, item)
    }
}
