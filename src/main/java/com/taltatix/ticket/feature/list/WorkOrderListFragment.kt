/*
 * Shows one page type of work orders as a paged, pull-to-refresh list. The page type and list type
 * come from the arguments in initView; a later status filter from the activity-scoped
 * StatusViewModel overrides the page type and reloads. Loads go through loadPage, which asks
 * WorkTicketViewModel for a page. The shared records LiveData then delivers it to onListChanged,
 * which replaces or appends rows depending on pageIndex. Refresh, search, state-change events and
 * the dirty flag checked in onResume all restart from page 1. The fragment must live inside
 * MyStartWorkOrderListActivity, since loadPage casts its activity to read the keyword.
 */
package com.taltatix.ticket.feature.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.BindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.entity.response.WorkOrderRecordBean
import com.taltatix.ticket.feature.list.filter.StatusViewModel
import com.taltatix.ticket.workorder.viewmodel.WorkTicketViewModel
import com.pelmeza.baseui.binding.AbstractRefreshListBinding
import com.pelmeza.basecore.event.SearchEvent
import com.pelmeza.basecore.livedata.SearchLiveData
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import com.chad.library.adapter.base.BaseQuickAdapter

class WorkOrderListFragment : BindingFragment<AbstractRefreshListBinding>() {

    companion object {
        /**
         * Stores both values as strings in the arguments; initView reads them back by the same
         * keys.
         */
        fun newInstance(pageType: String, listType: String): WorkOrderListFragment =
            WorkOrderListFragment().apply {
                val bundle = Bundle()
                bundle.putString("key_pagetype", pageType)
                bundle.putString("listType", listType)
                arguments = bundle
            }
    }

    lateinit var mAdapter: WorkOrderRecordAdapter
    private lateinit var mViewModel: WorkTicketViewModel

    private val activityViewModel: StatusViewModel by activityViewModels()
    private var pageType: String? = null
    private var listType: String? = null

    override fun getLayoutRes(): Int = LayoutIds.fragment_work_order_list

    /**
     * Each access asks the provider and assigns mViewModel. observeData and loadPage use
     * mViewModel directly, so this getter must have run before them.
     */
    override val viewModel: WorkTicketViewModel
        get() {
        mViewModel = ViewModelProvider(this)[WorkTicketViewModel::class.java]
        return mViewModel
    }

    /**
     * The first load is issued before the observers are attached.
     */
    override fun initData() {
        pageIndex = 1
        loadPage(1)
        observeData()
    }

    override fun initView() {
        listType = arguments?.getString("listType")
        pageType = arguments?.getString("key_pagetype")
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(activity)
        mAdapter = WorkOrderRecordAdapter()
        mDataBind.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { baseAdapter, view, position ->
            onItemClick(baseAdapter, view, position)
        }
        mDataBind.refreshLayout.apply {
            setOnRefreshListener { onRefresh(it) }
            setEnableLoadMore(true)
            setOnLoadMoreListener { onLoadMore(it) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeData() {
        // A state change or a search event with refresh set restarts at page 1 with the current
        // keyword; a null event is ignored.
        LiveEventBus.get("work_order_state_change", String::class.java)
            .observe(this, ::onWorkOrderStateChanged)
        SearchLiveData.observe(viewLifecycleOwner, ::onRefreshEvent)
        mViewModel.getWorkOrderRecords().observe(this, ::onListChanged)
        activityViewModel.statusFilter.observe(this, ::onPageTypeChanged)
    }

    private fun onWorkOrderStateChanged(s: String) {
        pageIndex = 1
        loadPage(pageIndex)
    }

    private fun onRefreshEvent(event: SearchEvent?) {
        if (event == null) {
            return
        }
        if (event.refresh) {
            pageIndex = 1
            loadPage(pageIndex)
        }
    }

    /**
     * pageIndex decides replace or append. For example, page 1 with 7 rows replaces the list and
     * ends the refresh with no more data. Page 3 with 10 rows appends them and leaves load-more
     * enabled. The page size of 10 is the cut-off.
     */
    private fun onListChanged(list: List<WorkOrderRecordBean>) {
        if (pageIndex == 1) {
            mAdapter.data.clear()
            if (list.isEmpty()) {
                mAdapter.setEmptyView(LayoutIds.layout_empty_view)
            } else {
                mAdapter.setList(list)
            }
            if (list.size < 10) {
                mDataBind.refreshLayout.finishRefreshWithNoMoreData()
            } else {
                mDataBind.refreshLayout.finishRefresh()
            }
        } else {
            mAdapter.data.addAll(list)
            if (list.size < 10) {
                mDataBind.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mDataBind.refreshLayout.finishLoadMore()
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * pageType变更后重新加载
     */
    private fun onPageTypeChanged(pageType: String?) {
        this@WorkOrderListFragment.pageType = pageType
        reload()
    }

    private var pageIndex: Int = 1

    /**
     * Resetting here turns load-more back on after an earlier short page.
     */
    private fun loadPage(index: Int) {
        // Only a first-page load calls resetNoMoreData() on the refresh layout.
        if (index == 1) {
            mDataBind.refreshLayout.resetNoMoreData()
        }
        val searchKeyword =
            (activity as MyStartWorkOrderListActivity).getSearchKeyword()

        // With no page type, no request is made and the list keeps its rows.
        pageType?.let {
            mViewModel.loadWorkOrderList(it, searchKeyword, index)
        }
    }

    private fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        // Rows without an orderId ignore the click; otherwise the router opens the detail page.
        val orderId = mAdapter.data[index].orderId
        orderId?.let {
            Router.withApi(RouterApi::class.java)
                .goTicketOrderDetailPage(requireContext(), orderId)
        }
    }

    private fun onRefresh(smartLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        pageIndex = 1
        loadPage(pageIndex)
    }

    private fun onLoadMore(smartLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // The index is raised before loading so onListChanged appends rather than replaces.
        pageIndex += 1
        loadPage(pageIndex)
    }

    fun reload() {
        //复位刷新flag
        needRefresh = false
        pageIndex = 1
        loadPage(pageIndex)
    }

    override fun onResume() {
        super.onResume()
        //如果数据经过其它页面使用已经设置为脏数据，那么需要重新请求数据
        if (needRefresh) {
            reload()
        }
    }

}
