/*
 * Renders reserve types as selectable text items.
 */
package com.belmemex.wnyg.main.service.feecollection.task.reserve.adapter

import android.widget.TextView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The reserve types, the chosen one marked. */
class TypeIndicatorAdapter : BaseQuickAdapter<NameAndValueBean, BaseViewHolder>(R.layout.item_fee_collection_mark_reason) {
    override fun convert(holder: BaseViewHolder, item: NameAndValueBean) {
        // The row layout's root is cast to TextView, so it must be one; isSelected mirrors
        // checkState for state-based styling.
        holder.itemView.isSelected = item.checkState
        (holder.itemView as TextView).text = item.name
    }
}
