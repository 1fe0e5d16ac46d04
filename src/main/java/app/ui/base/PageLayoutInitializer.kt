package app.ui.base

import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.a.f_2
import com.scwang.smart.refresh.layout.d.h_2
import f.d.a.c.a.l_2

/**
 * 页面布局初始配置
 */
interface PageLayoutInitializer<M> : h_2 {

    fun initTitleBar()

    /**
     * BaseListActivity caches this in a lazy property, so it runs once.
     */
    fun initRefreshLayout(): f_2


    fun initRecyclerView(): RecyclerView

    fun initAdapter(): l_2<M, *>
}
