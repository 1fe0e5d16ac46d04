/*
 * Binds each WorkOrderStatusBean to the itemWorkOrderStatus row: the name becomes the text.
 */
package com.taltatix.ticket.feature.list.filter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.TicketResourceIds
import com.taltatix.ticket.entity.WorkOrderStatusBean
import com.chad.library.adapter.base.BaseQuickAdapter

class WorkOrderStatusAdapter(private val items: MutableList<WorkOrderStatusBean>) :
    BaseQuickAdapter<WorkOrderStatusBean, BaseViewHolder>(LayoutIds.itemWorkOrderStatus, items) {

    override fun convert(holder: BaseViewHolder, item: WorkOrderStatusBean) {
        val tvName = holder.getView<AppCompatTextView>(TicketResourceIds.tvStatusName)
        tvName.text = item.name
        // The selected state mirrors chooseStatus. The dialog flips that flag and then notifies
        // the adapter, so this is how a choice shows on screen.
        tvName.isSelected = item.chooseStatus;
    }
}
