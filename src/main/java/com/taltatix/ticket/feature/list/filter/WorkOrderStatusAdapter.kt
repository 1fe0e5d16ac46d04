package com.taltatix.ticket.feature.list.filter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.TicketResourceIds
import com.taltatix.ticket.entity.WorkOrderStatusBean
import f.d.a.c.a.l_2

class WorkOrderStatusAdapter(private val items: List<WorkOrderStatusBean>) :
    l_2<WorkOrderStatusBean, BaseViewHolder>(LayoutIds.itemWorkOrderStatus, items) {

    /**
     * The selected state follows chooseStatus, so the item layout can style chosen and unchosen
     * states.
     */
    override fun convert(holder: BaseViewHolder, item: WorkOrderStatusBean) {
        // Views are rebound on every notify call.
        val tvName = holder.getView<AppCompatTextView>(TicketResourceIds.tvStatusName)
        tvName.text = item.name
        tvName.isSelected = item.chooseStatus;
    }
}
