/*
 * Shows one paged list of commission detail records, filtered by a list type taken from the
 * fragment arguments. Each request goes through CommissionViewModel.commissionList with the type
 * and current page, and the LiveData from getCommissionList delivers results to onListLoaded. That
 * method replaces rows on page 1 or appends them on later pages. It uses mAdapter, so initView
 * must have created the adapter before results arrive, or the lateinit access throws.
 */
package com.belmemex.wnyg.main.service.commission

import com.fondesa.recyclerviewdivider.dividerBuilder
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.CommissionDetailListResponse
import app.ui.fragment.BaseVmFragment
import app.ui.mvvm.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class IncomeDetailListFragment : BaseVmFragment() {
    lateinit var mAdapter: CommissionDetailAdapter

    override val viewModel: CommissionViewModel by viewModel()

    /**
     * Read once from the arguments set by create; a missing argument becomes an empty string.
     */
    private val listType by lazy {
        arguments?.getString(LIST_TYPE).orEmpty()
    }

    private var page = 1

    private fun refresh() {
        viewModel.commissionList(listType, page)
    }

    override fun getLayoutRes(): Int {
        return R.layout.refresh_list
    }

    private fun resetAndReload(refreshLayout: RefreshLayout) {
        page = 1
        refresh()
    }

    private fun loadNextPage(refreshLayout: RefreshLayout) {
        page++
        refresh()
    }

    /**
     * An empty first page clears the current rows and shows the empty layout.
     */
    private fun onListLoaded(list: List<CommissionDetailListResponse>) {
        if (page == 1) {
            mAdapter.setList(list)
            if (list.isEmpty()) mAdapter.setEmptyView(R.layout.empty_layout)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        } else {
            // Rows are appended straight into the backing list, which does not notify the adapter;
            // the notifyDataSetChanged below redraws the whole list in both branches.
            mAdapter.data.addAll(list)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        }

        mAdapter.notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {

        refresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener { resetAndReload(it) }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener { loadNextPage(it) }
        activity?.run {
            // divider between list items
            val groupDecoration = dividerBuilder()?.colorRes(2131100098)
                ?.size(10, 1)?.showFirstDivider()?.build()
            groupDecoration?.addTo(requireView().findViewById<RecyclerView>(R.id.recyclerview))
        }

        viewModel.getCommissionList().observe(viewLifecycleOwner) {
            onListLoaded(it)
        }
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(activity)

        mAdapter = CommissionDetailAdapter(arrayListOf())
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter =mAdapter
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        private const val LIST_TYPE = "listType"

        /**
         * Stores listType in the arguments Bundle, so it survives fragment recreation and is read
         * by the lazy listType property.
         */
        fun create(listType: String): IncomeDetailListFragment {
            return IncomeDetailListFragment().apply {
                val bdl = Bundle().apply {
                    putString(LIST_TYPE, listType)
                }

                arguments = bdl
            }
        }
    }
}
