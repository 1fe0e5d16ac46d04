/*
 * Shows one audit state's bookings; the state comes from the arguments set at creation and is ""
 * when absent. Each load passes the state and the keyword from the hosting
 * MeetingRoomAuditListActivity's ViewModel. Results replace the list, and a row opens its audit
 * detail. It reloads on view creation, on every post to the meeting-audit refresh channel, and on
 * resume once setPageNeedRefresh has marked it.
 */
package com.belmemex.wnyg.main.service.meeting.audit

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
import com.belmemex.wnyg.main.service.meeting.audit.detail.MeetingRoomAuditDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus

/** One tab of the meeting-room audits: the bookings of an audit state ("" all) matching the list's keyword. */
class MeetingRoomAuditListFragment : Fragment() {
    /**
     * The ViewModel is scoped to this fragment, so each tab holds its own list.
     */
    private val viewModel by viewModels<MeetingRoomAuditViewModel>()
    private var needRefresh = false

    private val adapter = object : BaseQuickAdapter<MeetingRoomOrderHistoryBean, BaseViewHolder>(R.layout.item_meeting_room_order) {
        override fun convert(holder: BaseViewHolder, item: MeetingRoomOrderHistoryBean) {
            // A null creator shows as blank after the two spaces.
            holder.setText(R.id.mTvRoomName, item.roomName + "  " + (item.creator ?: ""))
                .setText(R.id.mTvSubject, item.subject)
                .setText(R.id.mTvTime, item.meetDuration())
                .setText(R.id.mTvStatus, item.statusStr() + " " + item.meetingStatusStr())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@MeetingRoomAuditListFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.audits.observe(viewLifecycleOwner) { adapter.setList(it) }
        adapter.setOnItemClickListener { _, _, position -> MeetingRoomAuditDetailActivity.launch(requireActivity(), adapter.data[position].id) }
        // The posted string is ignored: any post reloads the list, but only while the view is
        // alive.
        LiveEventBus.get("channel_refresh_meeting_audit_list", String::class.java).observe(viewLifecycleOwner) { refreshPage() }
        refreshPage()
    }

    override fun onResume() {
        super.onResume()
        // Acts once on a mark set by setPageNeedRefresh, since refreshPage clears it.
        if (needRefresh) refreshPage()
    }

    fun setPageNeedRefresh() {
        needRefresh = true
    }

    fun refreshPage() {
        // Without a view nothing loads and needRefresh stays as it was, so a later onResume can
        // still reload.
        if (view == null) return
        needRefresh = false
        // The keyword is null when the host is not a MeetingRoomAuditListActivity.
        viewModel.loadAudits(requireArguments().getString("state", ""), (activity as? MeetingRoomAuditListActivity)?.viewModel?.getKeyword())
    }

    companion object {
        fun newInstance(state: String) = MeetingRoomAuditListFragment().apply { arguments = bundleOf("state" to state) }
        /**
         * This is the tab for all states, which passes "" as the state.
         */
        fun newDefaultInstance() = newInstance("")
    }
}
