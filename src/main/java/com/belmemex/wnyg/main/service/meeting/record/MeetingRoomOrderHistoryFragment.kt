/*
 * Builds a plain RecyclerView in code and fills it from its own view model. The tab type set by
 * newInstance decides which bookings that view model loads. The list is replaced whole on each
 * update, and tapping a row opens that booking's detail by its id.
 */
package com.belmemex.wnyg.main.service.meeting.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.MeetingRoomOrderHistoryBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** One tab of the booking records: room, subject, time, audit and meeting state of each booking. */
class MeetingRoomOrderHistoryFragment : Fragment() {
    /**
     * viewModels scopes it to this fragment, so each tab holds its own list.
     */
    private val viewModel by viewModels<MeetingRoomOrderHistoryViewModel>()

    private val adapter = object : BaseQuickAdapter<MeetingRoomOrderHistoryBean, BaseViewHolder>(R.layout.item_meeting_room_order) {
        override fun convert(holder: BaseViewHolder, item: MeetingRoomOrderHistoryBean) {
            holder.setText(R.id.mTvRoomName, item.roomName)
                .setText(R.id.mTvSubject, item.subject)
                .setText(R.id.mTvTime, item.meetDuration())
                .setText(R.id.mTvStatus, item.statusStr() + " " + item.meetingStatusStr())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@MeetingRoomOrderHistoryFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view's lifecycle, so a recreated view does not leave a stale observer
        // behind.
        viewModel.records.observe(viewLifecycleOwner) { adapter.setList(it) }
        adapter.setOnItemClickListener { _, _, position -> MeetingRoomRecordDetailActivity.start(requireActivity(), adapter.data[position].id) }
        // Loads on each view creation; a missing type falls back to "1".
        viewModel.load(requireArguments().getString("type", "1"))
    }

    companion object {
        fun newInstance(type: String) = MeetingRoomOrderHistoryFragment().apply { arguments = bundleOf("type" to type) }
    }
}
