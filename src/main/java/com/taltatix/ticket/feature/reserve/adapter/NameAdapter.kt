/*
 * Binds each NameAndValueBean into a name row, showing only its name; the item's value and check
 * state are not used here.
 */
package com.taltatix.ticket.feature.reserve.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.BaseTicketTitleBinding
import com.pelmeza.basecore.entity.NameAndValueBean

class NameAdapter : BaseQuickAdapter<NameAndValueBean, BaseDataBindingHolder<BaseTicketTitleBinding>>(
    LayoutIds.itemName
) {

    override fun convert(holder: BaseDataBindingHolder<BaseTicketTitleBinding>, item: NameAndValueBean) {
        // A null binding skips the block, so the title text is left unchanged.
        holder.dataBinding?.run {
            this.titleText.text = item.name
        }
    }
}
