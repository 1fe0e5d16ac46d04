/*
 * Shows a paged, pull-to-refresh customer list for the listType given in the fragment's arguments.
 * Refresh, load-more and search events all go through loadData, which asks CustomerViewModel for a
 * page. The customerList observer then replaces or extends the adapter data and stops the refresh
 * layout's spinner, while the error observer rolls pageNum back. pageNum and loadedCount are state
 * shared between these callbacks.
 */
package com.belmemex.wnyg.main.service.rental.customer

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.BindingFragment
import app.ui.mvvm.BaseViewModel
import app.ui.mvvm.ErrorState
import com.belmemex.wnyg.observable.SearchEventLiveData
import com.pelmeza.baseui.binding.AbstractRefreshListBinding
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.CustomerListDataReponse
import com.belmemex.wnyg.observable.ClientSearchData
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomerListFragment2 : BindingFragment<AbstractRefreshListBinding>() {
    private val viewModelDelegate by viewModel<CustomerViewModel>()
    private val mViewModel get() = viewModelDelegate

    /**
     * Read from the arguments in initView; the first load and the refresh and load-more listeners
     * are set up only when it is non-null.
     */
    private var listType: String? = ""
    private var pageNum: Int = 1
    /**
     * Raw rows received since the last first-page load, counted before the name filter, so hidden
     * rows still count toward total.
     */
    private var loadedCount: Int = 0
    private lateinit var adapter: CustomerListAdapter

    override fun initData() {
        SearchEventLiveData.observe(viewLifecycleOwner) {
            // A search update with refresh set reloads from page 1.
            if (it != null && it.refresh) {
                pageNum = 1
                loadData(pageNum)
            }
        }

        mViewModel.customerList.observe(viewLifecycleOwner) {
            if (pageNum == 1) {
                adapter.data.clear()
                loadedCount = it.rows.size
                if (it.rows.isEmpty()) {
                    adapter.setEmptyView(R.layout.empty_view)
                } else {
                    // 过滤掉名称为aaa的数据
                    val newData = arrayListOf<CustomerListDataReponse>()
                    for (data in it.rows) {
                        if (data.name != "aaa") {
                            newData.add(data)
                        }
                    }
                    adapter.setList(newData)
                }
                // All rows are counted as loaded once total is no larger than the loaded row
                // count, e.g. total 25 and 25 rows.
                if (it.total <= loadedCount) {
                    mDataBind.refreshLayout.finishRefreshWithNoMoreData()
                } else {
                    mDataBind.refreshLayout.finishRefresh()
                }
            } else {
                // Example: total 25, page 1 returned 20 rows and page 2 returns 5, so loadedCount
                // reaches 25 and load-more is switched off.
                loadedCount += it.rows.size
                adapter.data.addAll(it.rows.filter { row -> row.name != "aaa" })
                if (it.total <= loadedCount) {
                    mDataBind.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mDataBind.refreshLayout.finishLoadMore()
                }
            }
            adapter.notifyDataSetChanged()
        }

        // A failed page stops the spinner and is asked again on the next load-more.
        mViewModel.mStateLiveData.observe(viewLifecycleOwner) {
            if (it is ErrorState) {
                // Example: page 3 fails, pageNum drops to 2, and the next load-more increments it
                // back to 3. Both finish calls are made because either a refresh or a load-more
                // may be pending.
                if (pageNum > 1) pageNum--
                mDataBind.refreshLayout.finishRefresh()
                mDataBind.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun initView() {

        mDataBind.recyclerView.layoutManager = LinearLayoutManager(activity)

        adapter = CustomerListAdapter(arrayListOf())
        mDataBind.recyclerView.adapter = adapter
        // Opens the detail screen for the tapped row, passing its id as a string extra named id.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(requireActivity(), CustomerDetailActivity::class.java).putExtra(
                    "id", "${adapter.data[position].id}"
                )
            )
        }

        activity?.let {
            it.dividerBuilder().apply {
                size(10, 1)
                colorRes(R.color.gariy11)
                showFirstDivider()

                build().addTo(mDataBind.recyclerView)
            }
        }

        listType = arguments?.getString("listType")
        listType?.apply {
            loadData(1)

            mDataBind.refreshLayout.setOnRefreshListener {
                pageNum = 1
                loadData(pageNum)
            }

            mDataBind.refreshLayout.setEnableLoadMore(true)
            mDataBind.refreshLayout.setOnLoadMoreListener {
                // Increments pageNum before the request, so the page in flight is the one the
                // error observer rolls back.
                loadData(++pageNum)
            }
        }
    }

    private fun loadData(page: Int) {
        // getScopeOrNull gives null when the scope is not open, and clientSearchData is then null
        // as well.
        val myClientSearchScope = getKoin().getScopeOrNull("myClientSearchScope")
        val clientSearchData = myClientSearchScope?.get<ClientSearchData>()

        // Clears an earlier no-more-data state before a first-page load, so load-more works again
        // after a refresh or a search.
        if (pageNum == 1) {
            mDataBind.refreshLayout.resetNoMoreData()
        }
        mViewModel.loadCustomerList(listType!!, clientSearchData, page)
    }

    override fun getLayoutRes(): Int = R.layout.abstract_refresh_list

    override val viewModel: BaseViewModel get() {
        return mViewModel
    }

    companion object {
        /**
         * Stores listType in the arguments bundle that initView reads.
         */
        fun newInstance(listType: String): CustomerListFragment2 {
            val fragment = CustomerListFragment2()
            val bundle = Bundle()
            bundle.putString("listType", listType)
            fragment.arguments = bundle

            return fragment
        }
    }
}
