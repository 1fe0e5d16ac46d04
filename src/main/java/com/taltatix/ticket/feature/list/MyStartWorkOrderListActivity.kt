/*
 * Hosts two tabs of work-order lists, each a WorkOrderListFragment, with a search box and a
 * floating button. Tab 0 holds page type "2" and tab 1 holds "1". The floating button opens
 * AddReportActivity with the selected tab's type and the "type" extra read in bindViews. A search
 * marks every list as needing a refresh and reloads only the visible one. Each fragment reads the
 * keyword back through getSearchKeyword when it loads a page.
 */
package com.taltatix.ticket.feature.list

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.base.activity.BaseTitleSearchActivity
import app.ui.mvvm.BaseViewModel
import com.taltatix.ticket.TicketArrays
import com.taltatix.ticket.TicketStrings
import com.taltatix.ticket.feature.repair.AddReportActivity
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.ext.textOf
import com.pelmeza.basecore.widget.PageChangeListener
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(
    path = "MyStartWorkOrderListActivity"
)
class MyStartWorkOrderListActivity : BaseTitleSearchActivity() {

    private var reportType = 0

    private val listFragments = mutableListOf<WorkOrderListFragment>()

    override fun bindViews() {
        // Defaults to 0 when the extra or the intent is absent; 0 also keeps the button visible on
        // both tabs.
        reportType = intent?.getIntExtra("type", 0) ?: 0

        mCommTitleLayout.setTitle(getString(TicketStrings.ticket_work_order_create_order))
        floatingBtn.setOnClickListener {
            // Positions map to the same page types as the fragments list, so tab 1 creates a type
            // "1" report; any other position does nothing.
            when (tabLayout.selectedTabPosition) {
                0 -> {
                    AddReportActivity.start(this, "2", reportType)
                }

                1 -> {
                    AddReportActivity.start(this, "1", reportType)
                }
            }
        }
        searchEditText.setHint(TicketStrings.search_hint)
        reportEvent("ticket_order_create_visit")
    }

    override fun hasRightFilter(): Boolean = false

    override val viewModel = BaseViewModel()

    override fun isSearchLayoutVisible(): Boolean = true

    override fun isFloatingButtonShown(): Boolean = true

    override val tabTitles: Array<String>
        get() = resources.getStringArray(TicketArrays.ticket_work_order_type_all)

    override fun initView() {
        super.initView()
        viewPager.addOnPageChangeListener(object : PageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    floatingBtn.visibility = View.VISIBLE
                } else {
                    // For example, with reportType 2 the button shows on tab 0 but is hidden on
                    // tab 1.
                    floatingBtn.visibility = if (reportType == 0) View.VISIBLE else View.GONE
                }
            }
        })
    }

    /**
     * The list is filled once, on first access, and its order defines the indexes used by search
     * and the floating button.
     */
    override val fragments: List<Fragment> by lazy {
        listFragments.add(WorkOrderListFragment.newInstance("2", ""))
        listFragments.add(WorkOrderListFragment.newInstance("1", ""))
        listFragments
    }

    override fun search(query: String) {
        //通知当前列表页刷新，切换其它页时刷新
        listFragments.forEach {
            it.setPageNeedRefresh()
        }
        // Only the visible list reloads now; the others reload in their onResume because their
        // flag was set above.
        val currentItem = viewPager.currentItem
        //刷新当前列表页
        listFragments[currentItem].reload()
    }

    /**
     * 获取搜索关键字
     */
    fun getSearchKeyword(): String {
        // Read at request time, so every page load, including load-more, uses the box's current
        // text.
        return searchEditText.textOf()
    }

    companion object

}
