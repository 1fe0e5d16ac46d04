package com.belmemex.wnyg.main.service.meeting.adapter

import androidx.core.content.ContextCompat
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.local.ReserveStatusEntity
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The booking-state strip under the time scale: a block per entry, as wide as its time units (35dp each), in the
 * colour of its state (free, booked, not available, mine) and blue when chosen.
 */
open class StatusAdapter(list: List<ReserveStatusEntity>) :
    BaseQuickAdapter<ReserveStatusEntity, BaseViewHolder>(R.layout.work_meeting_item_status, list.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: ReserveStatusEntity) {
        holder.itemView.layoutParams.width = SizeUtils.dp2px(35f) * item.spanSize
        val color = when {
            item.checked -> R.color.meeting_secondary_text
            item.reserveStatus == ReserveStatusEntity.RESERVE_STATUS_ORDER_PRE -> R.color.color_meeting_room_status_available
            item.reserveStatus == ReserveStatusEntity.RESERVE_STATUS_ORDER_HAD -> R.color.color_meeting_room_status_booked
            item.reserveStatus == ReserveStatusEntity.RESERVE_STATUS_ORDER_MY_PRE -> R.color.color_meeting_room_status_my_book
            else -> R.color.color_meeting_room_status_no
        }
        holder.setText(R.id.status, item.name)
            .setBackgroundColor(R.id.status, ContextCompat.getColor(context, color))
    }
}
