/*
 * Binds each NameAndValueBean into a checkable-name row, showing its name and copying its check
 * state onto the text view's selected flag.
 */
package com.taltatix.ticket.feature.reserve.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.SingleTextBinding
import com.pelmeza.basecore.entity.NameAndValueBean

class CheckableNameAdapter : BaseQuickAdapter<NameAndValueBean, BaseDataBindingHolder<SingleTextBinding>>(
    LayoutIds.itemCheckableName
) {

    override fun convert(holder: BaseDataBindingHolder<SingleTextBinding>, item: NameAndValueBean) {
        // If the holder has no data binding, run is skipped and the row keeps whatever it last
        // showed.
        holder.dataBinding?.run {
            this.messageText.text = item.name
            // The flag is written on every bind, true or false, so a recycled row never keeps the
            // previous item's selection.
            this.messageText.isSelected = item.checkState
        }
    }
}
