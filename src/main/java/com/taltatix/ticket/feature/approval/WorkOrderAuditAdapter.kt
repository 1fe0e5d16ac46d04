/*
 * Binds each audit record to a row of a vertical timeline. A row's position in the adapter's data
 * decides its decoration. The connector lines are hidden where the timeline begins and ends. The
 * first row is drawn in highlight colours with a highlighted dot, and every other row uses
 * inactive colours and the inactive dot.
 */
package com.taltatix.ticket.feature.approval

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.ticket.ColorIds
import com.taltatix.ticket.DrawableIds
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.WorkOrderAuditBinding
import com.taltatix.ticket.entity.response.WorkOrderAuditResultBean

//工单的审核记录
class WorkOrderAuditAdapter :
    BaseQuickAdapter<WorkOrderAuditResultBean, BaseDataBindingHolder<WorkOrderAuditBinding>>(LayoutIds.itemWorkOrderAudit) {

    override fun convert(holder: BaseDataBindingHolder<WorkOrderAuditBinding>, item: WorkOrderAuditResultBean) {
        // When dataBinding is null, the row is left unbound. Assigning item feeds the layout's
        // binding expressions.
        holder.dataBinding?.apply {
            this.item = item
            val bindingAdapterPosition: Int = holder.layoutPosition
            // Hides the top connector on the first row and the bottom connector on the last. With
            // three records, row 0 shows only its bottom line, row 1 shows both lines, and row 2
            // shows only its top line.
            mTopLine.visibility = if (bindingAdapterPosition == 0) View.GONE else View.VISIBLE
            mBottomLine.visibility = if (bindingAdapterPosition == data.size - 1) View.GONE else View.VISIBLE
            // A single record is both first and last, so neither connector shows.
            if (data.size == 1) {
                mTopLine.visibility = View.GONE
                mBottomLine.visibility = View.GONE
            }
            if (bindingAdapterPosition == 0) {
                tvTypeDesc.setTextColor(ContextCompat.getColor(this@WorkOrderAuditAdapter.context, ColorIds.textHighlight))
            } else {
                tvTypeDesc.setTextColor(ContextCompat.getColor(this@WorkOrderAuditAdapter.context, ColorIds.textNormal))
            }

            // Both branches set every styled view. Recycled holders are restyled each time, so
            // they don't keep the look of the row they showed before.
            if (bindingAdapterPosition == 0) {
                tvTypeDesc.setTextColor(ContextCompat.getColor(this@WorkOrderAuditAdapter.context, ColorIds.textHighlight))
                tvUser.setTextColor(ContextCompat.getColor(this@WorkOrderAuditAdapter.context, ColorIds.textUserHighlight))
                viewTop.setBackgroundResource(DrawableIds.dotHighlight)
                tvDate.setTextColor(ContextCompat.getColor(this@WorkOrderAuditAdapter.context, ColorIds.textHighlight))
                tvTime.setTextColor(ContextCompat.getColor(this@WorkOrderAuditAdapter.context, ColorIds.textHighlight))
            } else {
                tvTypeDesc.setTextColor(ContextCompat.getColor(this@WorkOrderAuditAdapter.context, ColorIds.textInactive))
                tvUser.setTextColor(ContextCompat.getColor(this@WorkOrderAuditAdapter.context, ColorIds.textInactive))
                viewTop.setBackgroundResource(DrawableIds.dotInactive)
                tvDate.setTextColor(ContextCompat.getColor(this@WorkOrderAuditAdapter.context, ColorIds.textInactive))
                tvTime.setTextColor(ContextCompat.getColor(this@WorkOrderAuditAdapter.context, ColorIds.textInactive))
            }
        }
    }


}
