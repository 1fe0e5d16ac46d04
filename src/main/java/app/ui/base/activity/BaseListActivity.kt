/*
 * Paged list screen that requests pages from a PagedListViewModel and renders each emitted page
 * into the adapter. Refresh resets mPage to 1 and load-more increments it; both then call getList.
 * The list observer reads mPage to decide whether to replace the list or append to it. A page of
 * fewer than 10 items marks the end of data, and an error state rolls mPage back one page.
 */
package app.ui.base.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.PageLayoutInitializer
import app.ui.mvvm.ErrorState
import app.ui.mvvm.PagedListViewModel
import com.pelmeza.baseui.LayoutIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 实现分页列表功能基类
 */
@Suppress("LeakingThis")
abstract class BaseListActivity<M> : BaseActivity2(), PageLayoutInitializer<M> {
    /**
     * The viewModel from the parent is cast lazily; the cast throws if it is not a
     * PagedListViewModel.
     */
    protected val mViewModel: PagedListViewModel<M> by lazy { viewModel as PagedListViewModel<M> }

    open fun getEmptyView(): Int {
        return LayoutIds.layoutEmpty
    }

    /**
     * In this class it is only read inside the observers, so initRefreshLayout runs on the first
     * emission rather than during initView.
     */
    protected val mRefreshLayout: RefreshLayout by lazy { initRefreshLayout() }

    protected val mRecyclerView: RecyclerView by lazy { initRecyclerView() }

    protected val mAdapter: BaseQuickAdapter<M, *> by lazy { initAdapter() }

    var mPage = 1

    override fun initData() {
        super.initData()
        getList()
        onSubscribe()
    }

    override fun initView() {
        initTitleBar()
        mRecyclerView.adapter = mAdapter
    }

    open fun getList() {
        mViewModel.getData(mPage)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        getList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPage += 1
        getList()
    }

    open fun onDataChange() {

    }

    open fun onSubscribe() {
        mViewModel.mListData.observe(this) {
            if (mPage == 1) {
                if (it.isNullOrEmpty()) {
                    mAdapter.setNewInstance(null)
                    mAdapter.setEmptyView(getEmptyView())
                    mRefreshLayout.finishRefreshWithNoMoreData()
                    onDataChange()
                } else {
                    mRecyclerView.visibility = View.VISIBLE
                    mAdapter.setList(it)
                    onDataChange()
                    // For example, a first page of 7 items ends paging at once, while a page of 10
                    // or more keeps load-more enabled.
                    if (it.size < 10) {
                        mRefreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        mRefreshLayout.finishRefresh()
                        mRefreshLayout.setNoMoreData(false)
                    }
                }

            } else {
                mAdapter.addData(it!!)
                onDataChange()
                if (it.size < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mRefreshLayout.finishLoadMore()
                    mRefreshLayout.setNoMoreData(false)
                }
            }
        }
        mViewModel.mStateLiveData.observe(this) {
            if (it is ErrorState) {
                // Rolling back makes the failed page get requested again: if loading page 3 fails,
                // mPage returns to 2, and the next load-more asks for page 3 again.
                if (mPage > 1) mPage -= 1
                mRefreshLayout.finishRefresh(false)
                mRefreshLayout.finishLoadMore()
                mRefreshLayout.finishRefresh()
            }
        }
    }
}
