/*
 * Hosts a single WorkOrderPoolFragment under one empty tab title and exposes the search keyword
 * that fragment reads on every load. A search marks each fragment as needing refresh and then
 * reloads the visible one at once, so any other fragment would reload on its next resume.
 */
package com.taltatix.ticket.feature.pool

import androidx.fragment.app.Fragment
import app.ui.base.activity.BaseTitleSearchActivity
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.ext.textOf
import com.xiaojinzi.component.anno.RouterAnno
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "WorkOrderPoolListActivity")
class WorkOrderPoolListActivity : BaseTitleSearchActivity() {
    private val poolViewModel: WorkOrderPoolListViewModel by viewModel()
    private val poolFragments: MutableList<WorkOrderPoolFragment> = ArrayList()

    override val viewModel: WorkOrderPoolListViewModel
        get() = poolViewModel

    override fun bindViews() {
        mCommTitleLayout.setTitle("工单池")
        reportEvent("ticket_order_pool_visit")
    }

    override fun hasRightFilter(): Boolean = false

    /**
     * Filled only on first access, so exactly one fragment is ever created.
     */
    override val fragments: List<Fragment> by lazy {
        poolFragments.add(WorkOrderPoolFragment())
        poolFragments
    }

    override val tabTitles: Array<String> = arrayOf("")

    override fun search(query: String) {
        poolFragments.forEach { it.setPageNeedRefresh() }
        poolFragments[viewPager.currentItem].refreshList()
    }

    val keyword: String
        get() = textOf(searchEditText)

}
