/*
 * Contract for list screens: an implementation builds the title bar, refresh layout, recycler view
 * and adapter, and also receives the refresh and load-more callbacks.
 */
package app.ui.base

import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 页面布局初始配置
 */
interface PageLayoutInitializer<M> : OnRefreshLoadMoreListener {

    fun initTitleBar()

    fun initRefreshLayout(): RefreshLayout


    fun initRecyclerView(): RecyclerView

    fun initAdapter(): BaseQuickAdapter<M, *>
}
