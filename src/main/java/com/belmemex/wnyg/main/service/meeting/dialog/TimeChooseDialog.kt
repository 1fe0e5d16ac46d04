/*
 * The selection lives in the bean's firstPosition and lastPosition, with -1 meaning unset. It is
 * changed in place, so the same bean goes back to the listener on confirm. choose checks a tap,
 * moves those positions and redraws the grid; convert colours each cell from them and from the
 * unit's status.
 */
package com.belmemex.wnyg.main.service.meeting.dialog

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.BaseDialog
import app.ui.helper.showToastMessage
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.local.MeetingRoomTimeChooseLocalBean
import com.belmemex.wnyg.entity.response.MeetingRoomBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Choosing the meeting's time units of a room's day: the first tap on a free unit starts the range, the next one
 * ends it (free units in a row, at most maxReserve hours); "确定" hands the choice back.
 */
class TimeChooseDialog(
    private val bean: MeetingRoomTimeChooseLocalBean,
    private val listener: TimeChooseListener
) : BaseDialog() {

    interface TimeChooseListener {
        fun onTimeChosen(chooseBean: MeetingRoomTimeChooseLocalBean)
    }

    private val adapter = object : BaseQuickAdapter<MeetingRoomBean.TimeUnitVo, BaseViewHolder>(R.layout.item_meeting_time_unit) {
        override fun convert(holder: BaseViewHolder, item: MeetingRoomBean.TimeUnitVo) {
            val position = holder.adapterPosition
            // While only the start is set, the range is that single cell: first 2 with last -1
            // highlights cell 2 alone, while first 2 with last 5 highlights 2 to 5.
            val last = if (bean.lastPosition == -1) bean.firstPosition else bean.lastPosition
            val chosen = bean.firstPosition != -1 && position in bean.firstPosition..last
            holder.setText(R.id.mTvTime, item.startTimeStr + "\n" + item.name)
            // The chosen colour wins over both status colours.
            holder.getView<TextView>(R.id.mTvTime).setBackgroundColor(ContextCompat.getColor(context,
                if (chosen) R.color.meeting_secondary_text else if (item.reserveStatusValue() == 1) R.color.color_meeting_room_status_available else R.color.color_meeting_room_status_no))
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_meeting_time_choose

    override fun bindView(view: View) {
        val list = view.findViewById<RecyclerView>(R.id.mRvTime)
        list.layoutManager = GridLayoutManager(requireContext(), 4)
        list.adapter = adapter
        adapter.setList(bean.timeList)
        adapter.setOnItemClickListener { _, _, position -> choose(position) }
        view.findViewById<View>(R.id.mTvSure).setOnClickListener {
            // Hands back the bean as it stands, even when nothing has been tapped and
            // firstPosition is still -1.
            listener.onTimeChosen(bean)
            dismissAllowingStateLoss()
        }
    }

    private fun choose(position: Int) {
        if (bean.timeList[position].reserveStatusValue() != 1) {
            showToastMessage(bean.timeList[position].name)
            return
        }
        // A tap starts a new range in three cases: when none is set, when a range is already
        // complete (so a third tap restarts), or when it lies before the start.
        if (bean.firstPosition == -1 || bean.lastPosition != -1 || position < bean.firstPosition) {
            bean.firstPosition = position
            bean.lastPosition = -1
        } else if (bean.timeList.subList(bean.firstPosition, position + 1).any { it.reserveStatusValue() != 1 }) {
            showToastMessage("请选择连续的时间区间")
            return
        } else if ((position - bean.firstPosition + 1) * 15 > bean.maxReserve * 60) {
            showToastMessage("单次最多可选择${bean.maxReserve}小时")
            return
        } else {
            bean.lastPosition = position
        }
        // A changed range can recolour many cells, so the whole grid is redrawn.
        adapter.notifyDataSetChanged()
    }
}
