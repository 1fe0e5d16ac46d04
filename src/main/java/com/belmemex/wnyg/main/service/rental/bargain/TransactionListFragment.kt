/*
 * Shows a paged, pull-to-refresh list of transaction tracks and opens a detail screen for a tapped
 * row. The page field drives paging: pull-to-refresh resets it to 1, load-more increments it, and
 * refresh passes it to BargainViewModel.loadTrackList. The trackList observer reads page again to
 * replace the list on page 1 or append otherwise, so page must still hold the requested number
 * when the result arrives. mAdapter is created in initView and used by the observer, so it must
 * exist before trackList emits.
 */
package com.belmemex.wnyg.main.service.rental.bargain

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BindingFragment
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.analytics.reportEvent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.AbstractSplitActionBinding
import com.belmemex.wnyg.main.service.rentalfollow.filter.FollowFilterFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransactionListFragment : BindingFragment<AbstractSplitActionBinding>() {

    private lateinit var mAdapter: TrackListAdapter

    override fun getLayoutRes() = R.layout.fragment_track

    private val mViewModel: BargainViewModel by viewModel()

    override val viewModel: BaseViewModel get() = mViewModel

    private var page = 1

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        val refreshLayout = mRootView?.findViewById<View>(R.id.refreshLayout) as RefreshLayout?
        refresh()
        refreshLayout?.setOnRefreshListener {
            page = 1
            refresh()
        }
        refreshLayout?.setOnLoadMoreListener {
            page++
            refresh()
        }
        mViewModel.trackList.observe(viewLifecycleOwner) {
            // Paging ends once the adapter holds at least total items: e.g. total 25 with 10 rows
            // per page gives plain finishes after pages 1 and 2, and no-more-data after page 3
            // brings the count to 25.
            if (page == 1) {
                mAdapter.setList(it.rows)
                if (it.rows.isEmpty()) mAdapter.setEmptyView(R.layout.empty_layout)
                if (it.total <= mAdapter.itemCount) {
                    refreshLayout?.finishRefreshWithNoMoreData()
                } else {
                    refreshLayout?.finishRefresh()
                }
            } else {
                // Rows are appended to the adapter's list directly, which is why the full
                // notifyDataSetChanged below is needed.
                mAdapter.data.addAll(it.rows)
                if (it.total <= mAdapter.itemCount) {
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                } else {
                    refreshLayout?.finishLoadMore()
                }
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        val title = mRootView?.findViewById<TextView>(R.id.title)
        val recyclerView = mRootView?.findViewById<RecyclerView>(R.id.recyclerView)
        val mine = mRootView?.findViewById<ImageView>(R.id.mine)
        title?.text = "成交管理"
        recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
        mAdapter = TrackListAdapter(ArrayList())
        recyclerView?.adapter = mAdapter
        mine?.visibility = View.GONE
        mine?.setOnClickListener {
            FollowFilterFragment().show(parentFragmentManager, FollowFilterFragment::class.java.simpleName)
        }
        // Passes the row's id, and its paidCommission under the key expected, to
        // BargainDetailActivity.
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireActivity(), BargainDetailActivity::class.java)
            intent.putExtra("id", mAdapter.data[position].id)
            startActivity(intent.putExtra("expected", mAdapter.data[position].paidCommission))
        }
        reportEvent("zs_track_list_visit") // 成交管理主页
    }

    fun refresh() {
        mViewModel.loadTrackList(page = page)
    }
}
