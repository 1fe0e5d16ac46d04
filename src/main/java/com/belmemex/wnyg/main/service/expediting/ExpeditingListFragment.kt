/*
 * Shows one tab of a paged list of houses with their fees. The data comes from a view model scoped
 * to this fragment, using search criteria copied from an activity-scoped one. initView must run
 * before initData, because the first load's result and both event handlers use the adapter that
 * initView creates. Pull-to-refresh, the two event bus channels and the initial load all reset to
 * page 1, while load-more advances pageNo. Each payList emission either replaces the list (page 1)
 * or appends to it, then closes the refresh or load-more state depending on whether the server
 * total has been reached.
 */
package com.belmemex.wnyg.main.service.expediting

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.BindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.baseui.binding.AbstractRefreshListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.ExpeditingListEntity
import com.belmemex.wnyg.main.service.repair2.ExpeditingListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExpeditingListFragment :
    BindingFragment<AbstractRefreshListBinding>() {

    /**
     * Scoped to this fragment, so each tab instance holds its own payList and its own copy of the
     * search data.
     */
    private val listViewModel: ExpeditingViewModel by viewModel()
    /**
     * Activity-scoped instance whose searchData the hosting pay fragment fills in; here it is only
     * read as the source for each request.
     */
    private val searchViewModel: ExpeditingViewModel by activityViewModels()
    lateinit var mAdapter: ExpeditingListAdapter
    private var listType: String? = ""
    private var pageType: String? = ""
    private var pageNo = 1
    private var keyState: Boolean = true

    companion object {
        fun newInstance(
            pageType: String,
            listType: String = "",
            keyState: Boolean = true
        ): ExpeditingListFragment {
            val fragment = ExpeditingListFragment()
            val bundle = Bundle()
            bundle.putString("listType", listType)
            bundle.putBoolean("key_state", keyState)
            bundle.putString("pageType", pageType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val viewModel: ExpeditingViewModel get() = listViewModel

    override fun getLayoutRes(): Int {
        return R.layout.fragment_expediting_list
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
        loadPage(pageNo)

        mDataBind.refreshLayout.setOnRefreshListener { onRefresh(it) }
        mDataBind.refreshLayout.setEnableLoadMore(true)
        mDataBind.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        observeData()
    }


    /**
     * Set when a request is sent and cleared when payList emits; only the pay-refresh event checks
     * it, so a search change still reloads while a request is in flight.
     */
    private var loading: Boolean = false

    @SuppressLint("NotifyDataSetChanged")
    private fun observeData() {
        //刷新
        LiveEventBus.get("channel_pay_refresh_list", Any::class.java).observe(this) {
            if (!loading) {
                pageNo = 1
                loadPage(pageNo)
            }
        }
        //筛选框变化
        LiveEventBus.get("channel_report_change_company_code", Any::class.java).observe(this) {
            pageNo = 1
            loadPage(pageNo)
        }
        // Chooses between replacing and appending from pageNo at the moment the result arrives.
        listViewModel.payList.observe(viewLifecycleOwner) {
            loading = false

            if (pageNo == 1) {
                mAdapter.data.clear()
                if (it.rows.isEmpty()) {
                    mAdapter.setEmptyView(R.layout.view_empty_data)
                } else {
                    // Only house code, name and fee are carried over; the two middle entity fields
                    // stay null.
                    mAdapter.setList(it.rows.map { row ->
                        ExpeditingListEntity(
                            row.houseCode,
                            row.houseName,
                            null,
                            null,
                            row.fee
                        )
                    }.toMutableList())
                }
                // Example: with a total of 25, a page 1 of 10 rows leaves more to load; once
                // appends bring itemCount to 25, the footer reports no more data.
                if (it.total <= mAdapter.itemCount) {
                    mDataBind.refreshLayout.finishRefreshWithNoMoreData()
                } else {
                    mDataBind.refreshLayout.finishRefresh()
                }
            } else {
                mAdapter.data.addAll(it.rows.map { row ->
                    ExpeditingListEntity(
                        row.houseCode,
                        row.houseName,
                        null,
                        null,
                        row.fee
                    )
                })
                if (it.total <= mAdapter.itemCount) {
                    mDataBind.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mDataBind.refreshLayout.finishLoadMore()
                }
            }
            mAdapter.notifyDataSetChanged()
        }

    }

    private fun loadPage(index: Int) {
        if (index == 1) {
            mDataBind.refreshLayout.resetNoMoreData()
        }
        // On page 1 the resetNoMoreData() call above still runs before this check, even when
        // nothing is requested.
        if (TextUtils.isEmpty(searchViewModel.searchData.value?.companyCode)) return
        // The list view model's searchData is set to the shared value on every request, so it
        // follows the latest company and query.
        listViewModel.searchData.value = searchViewModel.searchData.value

        listViewModel.getExpeditingList(this.listType, index)
        loading = true
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        loadPage(pageNo)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Pre-increment, so the first load-more asks for page 2.
        loadPage(++pageNo)
    }

    override fun initView() {
        // Missing arguments fall back to keyState true and to null pageType and listType.
        keyState = arguments?.getBoolean("key_state", true) ?: true
        pageType = arguments?.getString("pageType")
        listType = arguments?.getString("listType")

        mDataBind.recyclerView.layoutManager = LinearLayoutManager(activity)
        mAdapter = ExpeditingListAdapter(mutableListOf())
        mDataBind.recyclerView.adapter = mAdapter
        // Opens the room screen for the tapped row, passing only its houseCode.
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(activity, ExpeditingRoomActivity::class.java)
            intent.putExtra("houseCode", mAdapter.data[position].houseCode)
            startActivity(intent)
        }

    }
}
