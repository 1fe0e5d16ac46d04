/*
 * Reuses the record list row binding for pool entries, hiding the send button and all three
 * operator slots before showing slot one as accept and slot two as assign. The assign slot appears
 * only when the adapter was built with manager permission, which stays fixed for the adapter's
 * lifetime.
 */
package com.taltatix.ticket.feature.pool

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.ticket.TicketResourceIds
import com.taltatix.ticket.TicketStrings
import com.taltatix.ticket.databinding.WorkOrderRecordBinding2
import com.taltatix.ticket.entity.response.WorkOrderRecordBean
import com.taltatix.ticket.feature.list.WorkOrderRecordAdapter

class WorkOrderPoolAdapter(
    private val hasManagerPermission: Boolean
) : WorkOrderRecordAdapter() {

    override fun convert(
        holder: BaseDataBindingHolder<WorkOrderRecordBinding2>,
        item: WorkOrderRecordBean
    ) {
        super.convert(holder, item)
        holder.dataBinding?.let {
            val sendButton = holder.getView<TextView>(TicketResourceIds.sendButton)
            sendButton.visibility = View.GONE
            it.mTvOperator1.visibility = View.GONE
            it.mTvOperator2.visibility = View.GONE
            it.mTvOperator3.visibility = View.GONE
            // Only slot one is shown again here, so slot three stays hidden on every pool row.
            it.mTvOperator1.visibility = View.VISIBLE
            it.mTvOperator1.setText(TicketStrings.acceptOrder)
            it.mTvOperator2.setText(TicketStrings.assignOrder)
            it.mTvOperator2.visibility = if (hasManagerPermission) View.VISIBLE else View.GONE
        }
    }
}
