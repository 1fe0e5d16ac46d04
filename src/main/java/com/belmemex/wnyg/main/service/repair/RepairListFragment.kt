/*
 * Shows a paged, pull-to-refresh list of report, repair or complaint records, chosen by the
 * "pageType" argument. initView reads the arguments and wires the adapter and refresh callbacks,
 * and initData requests page 1 before subscribing to results. Refresh, search refresh and channel
 * change all reset pageNo to 1 before calling loadList, while load-more increments it. updateList
 * reads that same pageNo to choose between replacing and appending rows. Search text and status
 * come from the activity-scoped view model, while requests go through mViewModel and rows arrive
 * through its repairData.
 */
package com.belmemex.wnyg.main.service.repair

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.livedata.SearchLiveData
import com.pelmeza.baseui.binding.AbstractRefreshListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.RepairListResponse
import com.belmemex.wnyg.main.service.complain.ComplainDetailActivity
import com.belmemex.wnyg.main.service.repair2.RepairListAdapter
import com.belmemex.wnyg.main.service.report.ReportDetailActivity
import com.belmemex.wnyg.main.service.viewmodel.CommServiceViewModel
import com.belmemex.wnyg.observable.ReportScopeData
import app.ui.fragment.BindingFragment
import org.koin.android.ext.android.getKoin

class RepairListFragment:BindingFragment<AbstractRefreshListBinding>() {

    /**
     * Assigned only inside the viewModel getter, so observeData and loadList need that getter to
     * have run first or the lateinit access throws.
     */
    private lateinit var mViewModel: CommServiceViewModel

    private val sharedViewModel by activityViewModels<CommServiceViewModel>()

    lateinit var mAdapter: RepairListAdapter
    private var listType: String? = null
    private var pageType: String? = null
    /**
     * Page currently shown; updateList checks this field rather than the page a response was
     * requested for.
     */
    private var pageNo = 1

    @SuppressLint("NotifyDataSetChanged")
    private fun observeData() {
        SearchLiveData.observe(viewLifecycleOwner) {
            if (it?.refresh == true) {
                pageNo = 1
                loadList(pageNo)
            }
        }
        mViewModel.repairData.observe(viewLifecycleOwner) {
            updateList(it)
        }
        // Observed with the fragment itself as owner, not viewLifecycleOwner, so this subscription
        // follows the fragment's lifecycle.
        LiveEventBus.get("channel_report_change_company_code", Any::class.java).observe(this) {
            onChannelChanged(it)
        }
    }

    private fun updateList(data: RepairListResponse.Data) {
        if (pageNo == 1) {
            mAdapter.data.clear();
            // On an empty first page the old rows are still cleared and the empty layout is shown
            // instead.
            if (data.rows.isEmpty()) {//没有数据
                mAdapter.setEmptyView(R.layout.layout_empty_view)
            }else{
                mAdapter.setList(data.rows)
            }
            // For example, with total 25 and 10 rows on page 1, itemCount is 10, so the footer
            // stays open; with total 8 and 8 rows it closes as no more data.
            if (data.total <= mAdapter.itemCount) {
                mDataBind.refreshLayout.finishRefreshWithNoMoreData()
            } else {
                mDataBind.refreshLayout.finishRefresh()
            }

        } else {
            // Rows are appended straight to the backing list, so nothing redraws until
            // notifyDataSetChanged below.
            mAdapter.data.addAll(data.rows)
            if (data.total <= mAdapter.itemCount) {
                mDataBind.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mDataBind.refreshLayout.finishLoadMore()
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun onChannelChanged(any: Any?) {
        pageNo = 1
        loadList(1)
    }

    /**
     * pageNo 页码，1 为首页
     */
    private fun loadList(pageNo: Int) {
        // The department filter comes from the Koin scope "scopeId1"; if that scope does not
        // exist, the query argument is null.
        val scopeId = getKoin().getScopeOrNull("scopeId1")
        val currentDepartment = scopeId?.get<ReportScopeData>()
        // Clears a previous no-more-data state so load-more works again after a reset.
        if (pageNo == 1) {
            mDataBind.refreshLayout.resetNoMoreData()
        }
        // Any pageType other than these three sends no request.
        if (pageType == "REPORT") {
            mViewModel.getReportList(sharedViewModel.message.value?:"",sharedViewModel.status.value?:"",listType?:"", currentDepartment?.query, pageNo)
        }else if (pageType == "REPAIR"){
            mViewModel.getRepairList(sharedViewModel.message.value?:"",sharedViewModel.status.value?:"",listType?:"", currentDepartment?.query, pageNo)
        }else if (pageType == "COMPLAIN"){
            mViewModel.getComplainList(sharedViewModel.message.value?:"",sharedViewModel.status.value?:"",listType?:"", currentDepartment?.query, pageNo)
        }
    }

    /**
     * position indexes mAdapter.data, the same list updateList fills; clicks with any other
     * pageType do nothing.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (pageType) {
            "REPORT" -> {
                val row = mAdapter.data[position]
                ReportDetailActivity.start(requireActivity(), row.id,sharedViewModel.message.value?:"")
            }
            "REPAIR" -> {
                val row = mAdapter.data[position]
                RepairtDetailActivity.start(requireActivity(), row.id,sharedViewModel.message.value?:"")
            }
            "COMPLAIN" -> {
                val row = mAdapter.data[position]
                ComplainDetailActivity.start(requireActivity(), row.id,sharedViewModel.message.value?:"")
            }
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        pageNo = 1
        loadList(1)
    }

    private fun onLoadMore(it: RefreshLayout) {
        // Advances before loading, so from page 2 this requests page 3.
        pageNo++
        loadList(pageNo)
    }

    /**
     * The first request is sent before the observers are attached.
     */
    override fun initData() {
        pageNo = 1
        loadList(pageNo)
        observeData()
    }

    override fun initView() {
        val bundle = arguments
        listType = arguments?.getString("listType")
        pageType = bundle?.getString("pageType")
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(activity)
        // pageType and listType may be null here if the fragment was built without create.
        mAdapter = RepairListAdapter(pageType,listType, ArrayList())
        mDataBind.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            onItemClick(baseQuickAdapter, view, i)
        }
        mDataBind.refreshLayout.setOnRefreshListener { onRefresh(it) }
        mDataBind.refreshLayout.setEnableLoadMore(true)
        mDataBind.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    /**
     * Fragment-scoped instance, separate from the activity-scoped sharedViewModel; repeated calls
     * reassign mViewModel with the instance the provider keeps for this fragment.
     */
    override val viewModel: CommServiceViewModel get() {
        mViewModel = ViewModelProvider(this).get(CommServiceViewModel::class.java)
        return mViewModel
    }

    override fun getLayoutRes(): Int {
        return R.layout.abstract_refresh_list
    }

    companion object Factory {

        /**
         * The bundle keys must match those read in initView; listType defaults to an empty string.
         */
        fun create(pageType: String, listType:String = ""): RepairListFragment {
            val fragment = RepairListFragment()
            val bundle = Bundle()
            bundle.putString("listType", listType)
            bundle.putString("pageType", pageType)
            fragment.arguments = bundle
            return fragment
        }
    }

}
