/*
 * Shows one paged house-source list whose kind is the listType string given to newInstance; that
 * string is sent with every request, handed to the row adapter and passed on to the detail screen.
 * initView builds the list and the row-click handling. initData starts page 1 and wires refresh
 * and load-more, but only when listType is present. Search events, refresh and load-more all call
 * loadData, and results come back through handleResponse, which uses the page field to choose
 * between replacing and appending rows. Leaving the view clears HouseSourceSearchLiveData.
 */
package com.belmemex.wnyg.main.service.rental.housesource

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.BindingFragment
import app.ui.mvvm.BaseViewModel
import com.pelmeza.baseui.binding.AbstractRefreshListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.belmemex.wnyg.entity.response.HouseSourceListResponse
import com.belmemex.wnyg.observable.HouseSourceSearchLiveData
import com.belmemex.wnyg.observable.SearchData
import com.belmemex.wnyg.observable.SearchEventLiveData
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class HouseSourceListFragment : BindingFragment<AbstractRefreshListBinding>() {
    companion object Factory {
        /**
         * listType is read lazily from these arguments, so a fragment built any other way has a
         * null listType, and the listType!! in initView throws.
         */
        fun newInstance(listType: String) = HouseSourceListFragment().apply {
            arguments = Bundle().apply {
                putString("listType", listType)
            }
        }
    }

    override val viewModel: HouseSourceViewModel by viewModel()

    private val listType by lazy { arguments?.getString("listType") }


    private lateinit var mAdapter: HouseSourceListAdapter

    /**
     * Last page requested; handleResponse treats 1 as a fresh list and any higher value as an
     * append.
     */
    var page = 1

    override fun getLayoutRes(): Int {
        return R.layout.abstract_refresh_list
    }


    override fun initView() {
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(activity)
        mAdapter = HouseSourceListAdapter(listType!!, ArrayList())
        mDataBind.recyclerView.adapter = mAdapter
        // A tap on a whole row opens the detail screen with that row's id and the list type.
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent =
                Intent(activity, RentalHouseDetailActivity::class.java)
            intent.putExtra("id", mAdapter.data[position].id)
            intent.putExtra("type", listType)
            startActivity(intent)

        }
        activity?.let {
            it.dividerBuilder().apply {
                size(10, 1)
                colorRes(R.color.white)
                showFirstDivider()
                var helper = build()
                helper.addTo(mDataBind.recyclerView)
            }

        }
    }

    override fun initData() {
        // Without a listType there is no first load and no refresh or load-more listeners, but the
        // observers below are still registered.
        if (listType != null) {
            loadData(1)
            mDataBind.refreshLayout.setOnRefreshListener {
                onRefresh(it)
            }
            mDataBind.refreshLayout.setOnLoadMoreListener {
                onLoadMore(it)
            }
        }

        SearchEventLiveData.observe(viewLifecycleOwner) {
            // A search refresh restarts at page 1 and goes through loadData, which also resets the
            // no-more-data state.
            if (it != null && it.refresh) {
                page = 1
                loadData(page)
            }
        }
        viewModel.sourceListLiveData.observe(viewLifecycleOwner) {
            handleResponse(it)
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        refreshLayout.finishRefresh()
        page = 1
        loadData(1)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is increased before loadData so that handleResponse appends the result.
        page++
        loadData(page)
    }

    /**
     * Example: total 12 with 10 rows on page 1 keeps load-more on; a second page of 2 rows makes
     * 12, and 12 <= 12 makes the footer show no more data.
     */
    private fun handleResponse(data: HouseSourceListResponse.Data) {
        if (page == 1) {
            if (data.rows.isEmpty()) {
                mAdapter.data.clear()
                mAdapter.setEmptyView(R.layout.empty_warn)
            } else {
                mAdapter.setList(data.rows)
            }
            if (data.total <= mAdapter.itemCount) {
                mDataBind.refreshLayout.finishRefreshWithNoMoreData()
            } else {
                mDataBind.refreshLayout.finishRefresh()
            }
        } else {
            // addAll changes the list without notifying; the final notifyDataSetChanged redraws
            // it.
            mAdapter.data.addAll(data.rows)
            if (data.total <= mAdapter.itemCount) {
                mDataBind.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mDataBind.refreshLayout.finishLoadMore()
            }
        }

        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared search LiveData is set to null when the view goes away, so an observer that
        // attaches later starts with null instead of the last search.
        HouseSourceSearchLiveData.value = null
    }

    private fun loadData(page: Int) {
        // After a refresh or search, an earlier no-more-data state is reset so load-more works
        // again.
        if (page == 1) mDataBind.refreshLayout.resetNoMoreData()
        // The search keyword comes from the shared "myHouseSource" scope, if it exists
        val data =
            getKoin().getScopeOrNull("myHouseSource")?.getOrNull<SearchData>(SearchData::class, null, null)
        // A missing scope or SearchData gives a null keyword, which is passed on as it is.
        val search = data?.search
        viewModel.getHouseSourceList(listType!!, search, page)
    }
}
