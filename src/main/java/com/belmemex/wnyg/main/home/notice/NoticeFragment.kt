/*
 * Shows one tab of a paged notice list, filtered by an optional state argument: no state lists
 * every notice, "0" unread ones and "1" read ones. Search filters come from a view model shared
 * with the host activity, while requests go through this fragment's own view model. Refresh and
 * load-more both end in loadNoticeList, and the page-1 total is forwarded over an event bus tagged
 * with the tab state.
 */
package com.belmemex.wnyg.main.home.notice

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.web.AgentWebActivity
import com.mobile.auth.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.entity.request.NoticeListParam
import com.belmemex.wnyg.entity.response.NoticeResponse
import com.belmemex.wnyg.main.home.adapter.NoticeAdapter
import app.ui.fragment.ListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoticeFragment : ListFragment<NoticeResponse>() {

    companion object {

        private const val KEY_STATE = "key_state"

        /**
         * A null state stores no key, so initView later reads state back as null and the tab lists
         * all notices.
         */
        fun newInstance(state: String?): NoticeFragment {
            return NoticeFragment().apply {
                arguments = Bundle().apply {
                    state?.let {
                        putString(KEY_STATE, state)
                    }
                }
            }
        }

        /**
         * Posts the pair (tab state, count) so listeners can tell which tab the count belongs to;
         * count may be null.
         */
        private fun onUnreadCountChanged(fragment: NoticeFragment, count: Int?) {
            LiveEventBus.get("channel_message_center_list_count", Pair::class.java).post(fragment.state to count)
        }
    }

    /**
     * Activity-scoped, so every tab reads the same filter parameters.
     */
    private val sharedViewModel by activityViewModels<NotificationViewModel>()
    /**
     * Fragment-scoped instance that runs this tab's requests and holds its list and count.
     */
    private val noticeViewModel by viewModel<NotificationViewModel>()
    override val viewModel: NotificationViewModel
        get() = noticeViewModel

    private var state: String? = null

    // state "0" lists only unread notices
    private val isUnreadMode: Boolean
        get() = TextUtils.equals(state, "0")
    private lateinit var messageAdapter: NoticeAdapter

    override fun initImmersionBar() {
    }

    override fun loadData() {
    }

    override fun initView() {
        super.initView()

        state = arguments?.getString(KEY_STATE)

        // forward the list total of this tab to the message center
        viewModel.getUnreadCount().observe(this) { count -> onUnreadCountChanged(this, count) }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = messageAdapter.data[position]
        data.let {
            AgentWebActivity.goAgentWebActivity(requireActivity(), "${it.h5Url}", getString(R.string.app_name), true, null, null, true)
            // Only unread notices cause changes. In the all tab the row is flipped to read in
            // place. In the unread tab it is removed, and if it was the last row the list is
            // cleared and the empty view is shown. Any other state changes nothing locally, but
            // the refresh event is still posted.
            if (it.read == false) {
                if (TextUtils.isEmpty(state)) {
                    it.read = true
                    messageAdapter.notifyItemChanged(position)
                }
                else if (isUnreadMode) {
                    if (messageAdapter.data.size == 1) {
                        messageAdapter.data.clear()
                        messageAdapter.notifyDataSetChanged()
                        messageAdapter.setEmptyView(getEmptyLayoutRes())
                    } else {
                        messageAdapter.removeAt(position)
                    }
                }
                LiveEventBus.get("channel_message_refresh", String::class.java).post("")
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<NoticeResponse, *> {
        messageAdapter = NoticeAdapter()
        return messageAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex = pageIndex + 1
        loadNoticeList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        // The pull indicator is stopped at once, before the request runs.
        refreshLayout.finishRefresh()
        loadNoticeList()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            refresh()
        }
    }

    private fun loadNoticeList() {
        // Returns without loading if the shared filter is null.
        val listParam: NoticeListParam = sharedViewModel.getListParam().value ?: return
        val pageIndex = pageIndex
        val startTime = listParam.startAt
        val endTime = listParam.endAt
        val titleOrContent = listParam.title
        // A fresh object is built so the shared filter is not changed by this tab's read flag.
        val param = NoticeListParam().apply {
            this.startAt = startTime
            this.endAt = endTime
            this.title = titleOrContent
            // null when the tab has no state, so no read filter is sent; otherwise "1" gives true
            // and any other state, such as "0", gives false.
            this.read = when {
                !TextUtils.isEmpty(state) -> TextUtils.equals(state, "1")
                else -> null
            }
        }
        viewModel.getNoticeList(pageIndex, param)
    }

    fun refresh() {
        pageIndex = 1
        loadNoticeList()
        needRefresh = false
    }
}
