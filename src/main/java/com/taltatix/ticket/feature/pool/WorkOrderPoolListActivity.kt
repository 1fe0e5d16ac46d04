package com.taltatix.ticket.feature.pool

import androidx.fragment.app.Fragment
import app.ui.base.component.activity.TabListActivity
import com.pelmeza.basecore.analytics.EventTracker
import com.pelmeza.basecore.ext.textOf
import com.xiaojinzi.component.anno.RouterAnno
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "WorkOrderPoolListActivity")
class WorkOrderPoolListActivity : TabListActivity() {
    private val poolViewModel: WorkOrderPoolListViewModel by viewModel()
    private val fragments: MutableList<WorkOrderPoolFragment> = ArrayList()

    override val viewModel: WorkOrderPoolListViewModel
        get() = poolViewModel

    override fun initTitle() {
        mCommTitleLayout.setTitle("工单池")
        EventTracker.reportEvent("ticket_order_pool_visit")
    }

    override fun isTitleBarVisible(): Boolean = false

    /**
     * Each call appends a new fragment. Search relies on this list, so a second call would leave
     * duplicates.
     */
    override fun getFragments(): List<Fragment> {
        fragments.add(WorkOrderPoolFragment())
        return fragments
    }

    /**
     * One tab with an empty title, matching the single fragment.
     */
    override fun getTabTitles(): Array<String> = arrayOf("")

    override fun search(query: String) {
        // All pages are flagged for reload on resume, but only the visible one reloads now.
        fragments.forEach { it.setPageNeedRefresh() }
        fragments[mViewPager.currentItem].refreshList()
    }

    /**
     * The fragment reads this as the search keyword for every page load.
     */
    val keyword: String
        get() = textOf(searchEditText)

}
