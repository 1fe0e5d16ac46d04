/*
 * Shows one paged, pull-to-refresh list of handled work orders for a pageType and a status
 * listType read from its arguments. Pull to refresh, state-change events, search events, filter
 * changes and the host's refresh calls all reset pageIndex to 1 and go through loadData, while
 * load-more advances it. loadData asks WorkTicketViewModel for that page using the host activity's
 * search text. The records it publishes come back to onRecordsLoaded, which replaces or appends
 * the adapter's data depending on pageIndex.
 */
package com.taltatix.ticket.feature.list.mydeal

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.BindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.entity.response.WorkOrderRecordBean
import com.taltatix.ticket.feature.list.filter.StatusViewModel
import com.taltatix.ticket.workorder.viewmodel.WorkTicketViewModel
import com.pelmeza.basecore.event.SearchEvent
import com.pelmeza.basecore.livedata.SearchLiveData
import com.pelmeza.baseui.binding.AbstractRefreshListBinding
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router

class WorkOrderListFragment : BindingFragment<AbstractRefreshListBinding>() {

    private lateinit var mViewModel: WorkTicketViewModel
    lateinit var mAdapter: WorkOrderAdapter
    /**
     * This is the status filter passed to the request, and null is sent as an empty string.
     */
    var listType: String? = null
    /**
     * A null value makes loadData skip the request entirely.
     */
    var pageType: String? = null
        private set
    /**
     * The page being requested starts at 1, and onRecordsLoaded reads it to decide between
     * replacing and appending.
     */
    private var pageIndex = 1
    private val sharedViewModel by activityViewModels<StatusViewModel>()

    override fun getLayoutRes(): Int = LayoutIds.workOrderListFragment

    override val viewModel: WorkTicketViewModel
        get() {
        // Each read fetches the ViewModel again and stores it, and mViewModel is lateinit and only
        // set here, so this getter must run before loadData or observeData.
        mViewModel = ViewModelProvider(this)[WorkTicketViewModel::class.java]
        return mViewModel
    }

    override fun initView() {
        listType = arguments?.getString("listType")
        pageType = arguments?.getString("key_pagetype")
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(activity)
        mAdapter = WorkOrderAdapter()
        mDataBind.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
        mDataBind.refreshLayout.setOnRefreshListener { onRefresh() }
        mDataBind.refreshLayout.setEnableLoadMore(true)
        mDataBind.refreshLayout.setOnLoadMoreListener { onLoadMore() }
    }

    override fun onResume() {
        super.onResume()
        // refresh clears needRefresh, so a flagged page reloads here at most once per flag.
        if (needRefresh) {
            refresh()
        }
    }

    override fun initData() {
        pageIndex = 1
        loadData(pageIndex)
        observeData()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeData() {
        // 监听工单状态变化
        LiveEventBus.get("work_order_state_change", String::class.java).observe(
            this@WorkOrderListFragment
        ) {
            onWorkOrderStateChanged(it)
        }

        SearchLiveData.observe(viewLifecycleOwner) {
            onSearchEvent(it)
        }
        mViewModel.apply {
            // Results are handled against the current pageIndex, so a reply that arrives after
            // pageIndex has changed is treated as belonging to the new page.
            getWorkOrderRecords().observe(this@WorkOrderListFragment) { records ->
                onRecordsLoaded(records)
            }
        }

        // 监听筛选条件变化
        sharedViewModel.statusFilter.observe(this) { status ->
            onStatusFilterChanged(status)
        }
    }

    private fun onWorkOrderStateChanged(it: String) {
        pageIndex = 1
        loadData(pageIndex)
    }

    private fun onSearchEvent(it: SearchEvent?) {
        if (it == null) {
            return
        }
        if (it.refresh) {
            pageIndex = 1
            loadData(pageIndex)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onRecordsLoaded(records: List<WorkOrderRecordBean>) {
        // Page 1 replaces the adapter's list. A batch of fewer than 10 records takes a different
        // finishing call than a full one: 7 records call finishRefreshWithNoMoreData(), 10 call finishRefresh().
        if (pageIndex == 1) {
            mAdapter.data.clear()
            if (records.isEmpty()) {
                mAdapter.setEmptyView(LayoutIds.emptyView)
            } else {
                mAdapter.setList(records)
            }
            if (records.size < 10) {
                mDataBind.refreshLayout.finishRefreshWithNoMoreData()
            } else {
                mDataBind.refreshLayout.finishRefresh()
            }
        } else {
            // Later pages are added straight into the adapter's backing list, and
            // notifyDataSetChanged below redraws it.
            val data = mAdapter.data
            data.addAll(records)
            if (records.size < 10) {
                mDataBind.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mDataBind.refreshLayout.finishLoadMore()
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun onStatusFilterChanged(status: String?) {
        pageType = status
        refresh()
    }

    private fun loadData(pageIndex: Int) {
        if (pageIndex == 1) {
            // This runs before the pageType check, so the no-more-data state is cleared even when
            // no request follows.
            mDataBind.refreshLayout.resetNoMoreData()
        }
        // The host must be MyDealWorkOrderListActivity, because the cast throws under any other
        // activity.
        val keyword = (activity as MyDealWorkOrderListActivity).getSearchText()
        mViewModel.loadDealWorkOrderList(
            pageType ?: return,
            listType ?: "",
            keyword,
            pageIndex
        )
    }

    fun refresh() {
        needRefresh = false
        pageIndex = 1
        loadData(pageIndex)
    }

    private fun onItemClick(position: Int) {
        // Rows with a null orderId open nothing.
        mAdapter.data[position].orderId?.let {
            Router.withApi(RouterApi::class.java).goTicketOrderDetailPage(requireContext(), it)
        }
    }

    private fun onRefresh() {
        pageIndex = 1
        loadData(pageIndex)
    }

    private fun onLoadMore() {
        // For example, after page 1 loads, a pull-up requests page 2 and its records are appended.
        pageIndex += 1
        loadData(pageIndex)
    }

    companion object {
        /**
         * The parameter order is pageType then listType, the reverse of the order in which the
         * bundle is written below.
         */
        fun newInstance(pageType: String, listType: String): WorkOrderListFragment {
            val fragment = WorkOrderListFragment()
            val args = Bundle()
            args.putString("listType", listType)
            args.putString("key_pagetype", pageType)
            fragment.arguments = args
            return fragment
        }
    }
}
