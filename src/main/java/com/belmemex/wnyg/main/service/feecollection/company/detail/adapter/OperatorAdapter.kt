/*
 * Binds a task's level items to label rows, selected when finished; MustOperatorAdapter reuses
 * this binding with its own layout.
 */
package com.belmemex.wnyg.main.service.feecollection.company.detail.adapter

import android.widget.TextView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A task's optional steps as buttons; [isEditable] tells whether a tap may act. */
open class OperatorAdapter(layoutId: Int = R.layout.item_fee_collection_label) :
    BaseQuickAdapter<FeeCollectionCompanyTaskDetailBean.LevelTaskBean, BaseViewHolder>(layoutId) {
    /**
     * Only stored here and not read by convert, so whoever handles taps has to check it.
     */
    var isEditable = true

    override fun convert(holder: BaseViewHolder, item: FeeCollectionCompanyTaskDetailBean.LevelTaskBean) {
        holder.getView<TextView>(R.id.tvLabel).apply {
            text = item.itemName
            // A null finish counts as not done.
            isSelected = item.finish == true
        }
    }
}
