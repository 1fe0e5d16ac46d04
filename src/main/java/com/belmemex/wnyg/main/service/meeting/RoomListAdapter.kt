/*
 * Binds each meeting room to a list row. Glide loads the cover from meetingRoomLogo. The texts
 * show the name, seats with advance-booking days, the address, and the equipment names joined by
 * "、". Cover taps go to the list's child-click listener.
 */
package com.belmemex.wnyg.main.service.meeting

import android.widget.ImageView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.MeetingRoomBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A room of the list: cover (tap to preview), name, seats and booking days, place and equipment. */
class RoomListAdapter : BaseQuickAdapter<MeetingRoomBean, BaseViewHolder>(R.layout.item_meeting_room) {
    init {
        addChildClickViewIds(R.id.mIvRoomCover)
    }

    override fun convert(holder: BaseViewHolder, item: MeetingRoomBean) {
        Glide.with(context).load(item.meetingRoomLogo()).into(holder.getView<ImageView>(R.id.mIvRoomCover))
        // Equipment with a null name leaves an empty slot between two separators.
        holder.setText(R.id.mTvRoomName, item.roomName)
            .setText(R.id.mTvRoomDesc, "坐席" + item.maxCapacity + "人, 可提前" + item.preReserveDays + "天预定")
            .setText(R.id.mTvAddress, item.address)
            .setText(R.id.mTvEquipment, item.equipments.joinToString("、") { it.name ?: "" })
    }
}
