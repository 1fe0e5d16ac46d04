/*
 * A routed screen that shows the work order pool as a single page inside BaseRecordActivity's
 * tabbed layout. Search is turned off. createFragments fills the local list that onSearch later
 * indexes by the pager position.
 */
package com.belmemex.wnyg.main.service.workorder.pool

import androidx.fragment.app.Fragment
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.ext.getInputText
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.main.comm.BaseRecordActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "WorkOrderPoolListActivity")
class WorkOrderPoolListActivity : BaseRecordActivity() {

    private val mViewModel: PoolViewModel by viewModel()

    private val fragments: MutableList<WorkOrderPoolFragment> = mutableListOf()

    /**
     * One tab with an empty title, matching the single fragment.
     */
    override fun getTabTitles(): Array<String> = arrayOf("")

    override fun initTitle() {
        getTitleBar().setTitle("工单池")
        AnalyticsTracker.trackEvent("ticket_order_pool_visit")
    }

    override fun isSearchEnabled(): Boolean {
        return false // 禁用搜索功能
    }

    override fun createFragments(): MutableList<Fragment> {
        fragments.add(WorkOrderPoolFragment())
        // Returns the same list instance, so the base class gets the objects that onSearch
        // refreshes; each call appends one more fragment.
        return fragments as MutableList<Fragment>
    }

    override fun onSearch(query: String) {
        // 对所有Fragment设置需要刷新的标志，但不立即刷新
        fragments.forEach {
            it.setPageNeedRefresh()
        }

        // 只刷新当前可见的Fragment
        val currentIndex = getViewPager().currentItem
        // Every page is flagged, but only the page at the current pager index reloads now.
        fragments[currentIndex]?.refresh()
    }

    fun getSearchText(): String {
        return getSearchEditText().getInputText()
    }

    override fun getViewModel() = mViewModel

}
