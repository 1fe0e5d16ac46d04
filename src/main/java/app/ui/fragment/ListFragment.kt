/*
 * Drives a paged pull-to-refresh list. Refresh and load-more callbacks set pageIndex and call the
 * subclass's loadData, and the paged view model's list and UI-state LiveData feed the results
 * back. A list for page 1 replaces the adapter contents or shows the empty layout, while a later
 * page is appended. After each result the page length is compared with pageSize to decide whether
 * more pages remain, and an error steps pageIndex back. The views are looked up by fixed ids, and
 * every use tolerates their absence.
 */
package app.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.mvvm.ErrorState
import app.ui.mvvm.PagedListViewModel
import app.ui.mvvm.UiState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 刷新列表界面基础类
 */
abstract class ListFragment<M> : BaseVmFragment(), OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    /**
     * This is the expected page length; a page shorter than this marks the end of the data.
     */
    private var pageSize = 10

    /**
     * A value of 1 means the first page, which onListChanged treats as a replacement rather than
     * an append.
     */
    protected var pageIndex = 1

    protected val recyclerView by lazy { mRootView?.findViewById<RecyclerView>(ResourceIds.recyclerView) }
    protected val refreshLayout by lazy { mRootView?.findViewById<View>(ResourceIds.refreshLayout) as RefreshLayout? }

    private val adapter by lazy { createAdapter() }
    protected val listAdapter: BaseQuickAdapter<M, *>
        get() = adapter

    /**
     * The view model must be a PagedListViewModel, or the first access throws ClassCastException.
     */
    private val listViewModel by lazy { viewModel as PagedListViewModel<M> }

    override fun getLayoutRes(): Int {
        return LayoutIds.listFragment
    }

    abstract fun loadData()

    abstract fun createAdapter(): BaseQuickAdapter<M, *>

    override fun initData() {
        super.initData()
        // The first page is requested before the observers attach; LiveData still delivers its
        // latest value once observed.
        loadData()
        listViewModel.mListData.observe(this, Observer {
            onListChanged(it)
        })
        listViewModel.mStateLiveData.observe(this, Observer {
            onStateChanged(it)
        })
    }

    override fun initView() {
        setupRefreshLayout()
        setupRecyclerView()
        adapter.setOnItemClickListener(this)
    }

    private fun onListChanged(list: List<M>?) {
        // On page 1, an empty or null list clears the adapter and shows the empty layout.
        // Otherwise the list replaces the contents: with pageSize 10, a page of 7 ends paging,
        // while a page of 10 keeps load-more open.
        if (pageIndex == 1) {
            if (list == null || list.isEmpty()) {
                adapter.setNewInstance(null)
                adapter.setEmptyView(getEmptyLayoutRes())
                finishLoading(false)
                onEmptyChanged(true)
            } else {
                recyclerView?.visibility = View.VISIBLE
                adapter.setList(list)

                if (list.size < pageSize) {
                    finishLoading(false)
                } else {
                    finishLoading(true)
                }
                onEmptyChanged(false)
            }
        } else {
            // 如果是加载更多
            adapter.addData(list!!)
            // 完成刷新
            if (list.size < pageSize) {
                // Appended pages use the same end test: 3 items after a full page turn load-more
                // off.
                finishLoading(false)
            } else {
                finishLoading(true)
            }
        }
    }

    open fun getEmptyLayoutRes() = LayoutIds.emptyView

    open protected fun onEmptyChanged(show: Boolean) {
    }

    private fun onStateChanged(e: UiState?) {
        when (e) {
            is ErrorState -> {
                // Stepping back keeps the index on the last page that loaded. A failed page 3
                // returns it to 2, so the next load-more asks for 3 again; page 1 stays 1.
                if (pageIndex > 1) {
                    pageIndex--
                }
                refreshLayout?.finishRefresh(false)
                refreshLayout?.finishLoadMore()
                refreshLayout?.finishRefresh()
            }
            else -> {}
        }
    }

    private fun setupRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView?.adapter = adapter
    }

    private fun setupRefreshLayout() {
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The index is advanced before loadData so the request targets the next page.
        pageIndex++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        // Clearing the no-more-data flag lets load-more work again after an earlier end of list.
        refreshLayout.resetNoMoreData()
        loadData()
    }

    protected open fun finishLoading(isHasData: Boolean) {
        // false closes the refresh with the no-more-data state; true clears that state and
        // finishes both refresh and load-more.
        if (!isHasData) {
            refreshLayout?.finishRefreshWithNoMoreData()
        } else {
            refreshLayout?.resetNoMoreData()
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
