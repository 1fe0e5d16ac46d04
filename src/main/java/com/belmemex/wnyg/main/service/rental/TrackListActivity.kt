/*
 * Shows a paged, pull-to-refresh list of follow-up records for the id and type passed in the
 * launching intent. initView reads those extras, wires the list and the refresh and load-more
 * listeners, and observes the view model's track list. Every fetch sends the shared pageNum
 * counter: refresh resets it to 1 and load-more increments it. When a result arrives,
 * handleTrackListResult reads pageNum to decide whether to replace or append rows. It compares the
 * reported total with the adapter's item count to tell the refresh layout whether more pages
 * remain.
 */
package com.belmemex.wnyg.main.service.rental

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.belmemex.wnyg.entity.response.RentalFollowListResponse
import com.belmemex.wnyg.main.service.rentalfollow.RentalFollowViewModel
import kotlinx.android.synthetic.main.layout_track_list.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TrackListActivity : BaseActivity2() {
    private var trackId: String? = null
    private var trackType: String? = null
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            clazz = RentalFollowViewModel::class
        )
    }
    private val trackViewModel: RentalFollowViewModel by viewModelLazy
    /**
     * Page number sent with the next fetch, and read again when its result arrives. It starts at
     * 1.
     */
    private var pageNum = 1

    private val adapter =
        TrackListAdapter(arrayListOf())

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        trackId = intent?.getStringExtra("id")
        trackType = intent?.getStringExtra("type")
        val id = trackId
        // With no "id" extra, nothing is fetched and no listeners are set, but the observer and
        // the visit event below still run.
        if (id != null) {
            recyclerview.layoutManager = LinearLayoutManager(this)
            recyclerview.adapter = adapter

            loadTrackList(id)

            refreshLayout.setOnRefreshListener {
                refreshTrackList(id, it)
            }
            refreshLayout.setOnLoadMoreListener {
                loadMoreTrackList(id, it)
            }
        }

        trackViewModel.getTrackList().observe(this) {
            handleTrackListResult(it)
        }

        // A missing id is logged as an empty string rather than skipped.
        AnalyticsTracker.trackEventWithParams("zs_client_follow_visit", mapOf("id" to (trackId ?: "")))
    }

    private fun refreshTrackList(id: String, refreshLayout: RefreshLayout) {
        // The spinner is stopped at once, before new data arrives; handleTrackListResult later
        // finishes the refresh again.
        refreshLayout.finishRefresh()
        pageNum = 1
        loadTrackList(id)
    }

    private fun loadMoreTrackList(id: String, refreshLayout: RefreshLayout) {
        refreshLayout.finishLoadMore()
        // Incremented before the fetch, so the first load-more after the initial load requests
        // page 2.
        pageNum++
        loadTrackList(id)
    }

    fun loadTrackList(id: String?) {
        id?.let {
            // Needs a "type" extra, because trackType is force-unwrapped here.
            trackViewModel.fetchTrackList(it, trackType!!, pageNum)
        }
    }

    private fun handleTrackListResult(data: BaseListMoreResponse.Data<RentalFollowListResponse>) {
        if (pageNum == 1) {
            // Page 1 replaces the whole list, which covers both the first load and a refresh.
            adapter.setList(data.rows)
            if (data.rows.isEmpty()) adapter.setEmptyView(R.layout.layout_empty_view)

            // For example, if total is 25 and 10 rows are shown, more remain; once 25 are shown,
            // the layout is told there is no more data.
            if (data.total > adapter.itemCount) refreshLayout.finishRefresh()
            else refreshLayout.finishRefreshWithNoMoreData()
        } else {
            // Rows are added straight to the adapter's backing list, so they only appear because
            // of the notifyDataSetChanged call below.
            adapter.data.addAll(data.rows)
            if (data.total > adapter.itemCount) refreshLayout.finishLoadMore()
            else refreshLayout.finishLoadMoreWithNoMoreData()
        }

        adapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int = R.layout.layout_track_list
    override val viewModel: BaseViewModel get() = trackViewModel
}
