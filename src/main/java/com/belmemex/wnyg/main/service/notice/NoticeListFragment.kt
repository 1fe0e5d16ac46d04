/*
 * Shows one paginated list of business-guide notices with pull-to-refresh and load-more, and opens
 * each item as a web page. Two activity-scoped NoticeViewModel instances work together: the
 * default one carries search filters shared by every list, while one keyed by listType holds this
 * list's own query and results. Each fetch starts by assigning the keyed queryData, whose
 * switchMap calls the API; the response reaches the result observer, which merges it into the
 * adapter by page. adapter is lateinit, so initView must have run before any result reaches that
 * observer.
 */
package com.belmemex.wnyg.main.service.notice

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.BindingFragment
import app.ui.mvvm.BaseViewModel
import com.taltatix.baseui.comm.web.AgentWebActivity
import com.pelmeza.baseui.binding.AbstractRefreshListBinding
import com.belmemex.wnyg.R

class NoticeListFragment : BindingFragment<AbstractRefreshListBinding>() {

    lateinit var adapter: BusinessGuideAdapter
    /**
     * Page last requested: 1 means the next result replaces the list, and higher values mean it is
     * appended.
     */
    private var page = 1

    private val listType: String? by lazy {
        arguments?.getString("listType")
    }
    /**
     * Unkeyed activity-wide instance; only its queryData is read here, as the source of filters
     * shared across lists.
     */
    private val fragmentViewModel: NoticeViewModel by activityViewModels()
    /**
     * Keyed by listType so each list fragment in the same activity gets its own query and results;
     * a null listType falls back to the empty key.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity())[listType ?: "", NoticeViewModel::class.java]
    }


    override fun getLayoutRes(): Int = R.layout.abstract_refresh_list

    override val viewModel: BaseViewModel get() = activityViewModel

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        submitQuery()
        // When shared filters change, copy them into this list's query and restart from page 1; an
        // empty or null sortOrder keeps the current one, and a null keyword becomes empty.
        fragmentViewModel.queryData.observe(this) {
            activityViewModel.queryData.value?.pageNum = 1
            page = 1
            if (it.sortOrder?.isNotEmpty() == true) activityViewModel.queryData.value?.sortOrder = it.sortOrder
            activityViewModel.queryData.value?.keyword = it.keyword ?: ""
            activityViewModel.queryData.value?.searchText = it.searchText
            mDataBind.refreshLayout.autoRefresh()
            // Re-setting the same mutated object makes LiveData notify switchMap, which starts a
            // new fetch.
            activityViewModel.queryData.value = activityViewModel.queryData.value
        }
        activityViewModel.businessGuideResult.observe(this) {
            // Page 1 replaces the list; if total does not exceed the loaded count, e.g. total 8
            // with 8 rows, the footer reports no more data.
            if (page == 1) {
                adapter.data.clear()
                if (it.rows.isEmpty()) {
                    adapter.setEmptyView(R.layout.empty)
                } else {
                    adapter.data.addAll(it.rows)
                }
                if (it.total <= adapter.itemCount) {
                    mDataBind.refreshLayout.finishRefreshWithNoMoreData()
                } else {
                    mDataBind.refreshLayout.finishRefresh()
                }
            } else {
                // Later pages append: with total 25 and pages of 10, load-more finishes normally
                // at 20 items and with no more data at 25.
                adapter.data.addAll(it.rows)
                if (it.total <= adapter.itemCount) {
                    mDataBind.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mDataBind.refreshLayout.finishLoadMore()
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun loadNextPage() {
        // pageNum is changed on the existing query object so that the current filters carry over
        // to the next page.
        page++
        activityViewModel.queryData.value?.pageNum = page
        activityViewModel.queryData.value = activityViewModel.queryData.value
    }

    private fun submitQuery() {
        val query = NoticeQueryParams().apply {
            pageNum = page
            sortOrder = "asc"
            // listType serves as both the sort field and the ViewModel key.
            sortField = listType
        }
        activityViewModel.queryData.value = query
    }

    private fun refresh() {
        page = 1
        activityViewModel.queryData.value?.pageNum = page
        activityViewModel.queryData.value = activityViewModel.queryData.value
    }

    override fun initView() {
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = BusinessGuideAdapter(mutableListOf())
        mDataBind.recyclerView.adapter = adapter
        // The page link is the item's detailUrl with its id appended.
        adapter.setOnItemClickListener { _, _, position ->
            AgentWebActivity.goAgentWebActivity(requireActivity(),
                adapter.data[position].detailUrl + adapter.data[position].id)
        }
        mDataBind.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mDataBind.refreshLayout.setOnLoadMoreListener {
            loadNextPage()
        }
    }

    companion object {
        /**
         * sortFiled is stored under "listType", which becomes the sort field and the ViewModel
         * key.
         */
        fun newInstance(pageType: String, sortFiled: String): NoticeListFragment {
            val args = Bundle()
            args.putString("listType", sortFiled)
            args.putString("pageType", pageType)
            val fragment = NoticeListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
