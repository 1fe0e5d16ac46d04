/*
 * Extends the shared record binding with an overtime tip. After the base convert runs,
 * getOvertimeShowInfo decides whether mTvOverTimeTip shows and which background, text colour and
 * start icon it takes.
 */
package com.taltatix.ticket.feature.list.mydeal

import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.ticket.ColorIds
import com.taltatix.ticket.DrawableIds
import com.taltatix.ticket.IconRes
import com.taltatix.ticket.databinding.WorkOrderRecordBinding2
import com.taltatix.ticket.entity.response.WorkOrderRecordBean
import com.taltatix.ticket.feature.list.WorkOrderRecordAdapter
import com.pelmeza.basecore.ext.setStartIcon
import com.pelmeza.basecore.ext.setTextColorRes

/**
 * 我处理的适配器
 */
class WorkOrderAdapter : WorkOrderRecordAdapter() {

    override fun convert(holder: BaseDataBindingHolder<WorkOrderRecordBinding2>, item: WorkOrderRecordBean) {
        super.convert(holder, item)
        holder.dataBinding?.let { binding ->
            val overtimeItem = item.getOvertimeShowInfo(context)
            binding.mTvOverTimeTip.apply {
                // isOvertime picks between the overtime and normal resources, and both branches
                // set all three so a reused row keeps none of its earlier style.
                if (overtimeItem.isShow) {
                    isVisible = true
                    text = overtimeItem.desc
                    if (overtimeItem.isOvertime) {
                        setBackgroundResource(DrawableIds.overtimeTipBackground)
                        setTextColorRes(ColorIds.overtimeText)
                        setStartIcon(IconRes.overtime)
                    } else {
                        setBackgroundResource(DrawableIds.normalTipBackground)
                        setTextColorRes(ColorIds.normalText)
                        setStartIcon(IconRes.normal)
                    }
                } else {
                    // The tip is hidden explicitly because a recycled holder may still show one
                    // from an earlier item.
                    isVisible = false
                }
            }
        }
    }
}
