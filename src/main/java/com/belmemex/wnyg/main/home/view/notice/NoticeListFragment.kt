/*
 * Shows notices as a paged list built on ListFragment. loadData asks NotificationViewModel for
 * page pageIndex, and createAdapter builds the NoticeAdapter that this class keeps in order to
 * reach clicked rows. Tapping a row marks its notice read, opens the notice's web page and redraws
 * that row.
 */
package com.belmemex.wnyg.main.home.view.notice

import android.view.View
import app.ui.fragment.ListFragment
import com.taltatix.baseui.comm.web.AgentWebActivity
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.NoticeResponse
import com.belmemex.wnyg.main.home.notice.NotificationViewModel
import com.belmemex.wnyg.main.home.adapter.NoticeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoticeListFragment :
    ListFragment<NoticeResponse>() {

    private val noticeViewModel by viewModel<NotificationViewModel>()
    /**
     * Set only in createAdapter, so onItemClick relies on the base class having created the
     * adapter before any click.
     */
    private lateinit var mAdapter: NoticeAdapter

    override val viewModel: NotificationViewModel get() {
        return noticeViewModel
    }


    override fun createAdapter(): BaseQuickAdapter<NoticeResponse, *> {
        mAdapter =
            NoticeAdapter()
        return mAdapter
    }

    override fun loadData() {
        noticeViewModel.getData(pageIndex)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val myAdapter = this.mAdapter
        val noticeResponse = myAdapter.data[position]
        // This changes only the in-memory item, and the notifyItemChanged call below redraws the
        // row so it shows as read.
        noticeResponse.read = true
        AgentWebActivity.goAgentWebActivity(
            requireActivity(),
            noticeResponse.h5Url.toString(),
            getString(R.string.app_name), true
        )
        myAdapter.notifyItemChanged(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
