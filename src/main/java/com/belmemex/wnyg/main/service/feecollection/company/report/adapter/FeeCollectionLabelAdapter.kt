/*
 * Binds each label's name and copies its checkState onto the view's selected state.
 */
package com.belmemex.wnyg.main.service.feecollection.company.report.adapter

import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Labels to choose from; a checked label shows selected. */
class FeeCollectionLabelAdapter : BaseQuickAdapter<NameAndValueBean, BaseViewHolder>(R.layout.item_fee_collection_label) {
    override fun convert(holder: BaseViewHolder, item: NameAndValueBean) {
        holder.setText(R.id.tvLabel, item.name)
        // A changed checkState shows only after this row is bound again, for example after a
        // notify call on the adapter.
        holder.getView<android.view.View>(R.id.tvLabel).isSelected = item.checkState
    }
}
