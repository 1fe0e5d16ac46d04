/*
 * Binds the process stages from ProcessNodeMapper to label rows.
 */
package com.belmemex.wnyg.main.service.feecollection.company.detail.adapter

import android.widget.TextView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.feecollection.company.ProcessNode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The process stages of a task; done and current stages show selected. */
class FeeCollectionNodeAdapter : BaseQuickAdapter<ProcessNode, BaseViewHolder>(R.layout.item_fee_collection_label) {
    override fun convert(holder: BaseViewHolder, item: ProcessNode) {
        holder.getView<TextView>(R.id.tvLabel).apply {
            text = item.name
            // Done and current stages are both selected, so with process point 2 the first three
            // of the four stages show selected.
            isSelected = item.done || item.current
        }
    }
}
