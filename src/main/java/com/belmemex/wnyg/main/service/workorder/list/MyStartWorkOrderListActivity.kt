/*
 * Shows two pages of work-order lists with a search box and a create button, supplying the tab
 * titles, page fragments and search handling that the base record activity asks for. setupViews
 * reads the "type" extra into workOrderType. The page callback set in initView reads that field
 * each time a page is selected, and uses it to decide whether the create button shows. The create
 * button maps the selected tab to the same code ("2" or "1") that createFragments gave that tab's
 * fragment, so the tab order, the fragment list and the start arguments must stay aligned.
 */
package com.belmemex.wnyg.main.service.workorder.list

import android.view.View
import androidx.fragment.app.Fragment
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.widget.OnPageSelectedCallback
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.main.comm.BaseRecordActivity
import com.belmemex.wnyg.main.service.workorder.repair.AddReportActivity

@RouterAnno(path = "MyStartWorkOrderListActivity")
class MyStartWorkOrderListActivity : BaseRecordActivity() {

    /** 由Intent的type参数传入，非0时第二个页签不显示新建按钮 */
    private var workOrderType = 0

    /**
     * Filled in createFragments. Its indices match the pager positions, which onSearchQuery relies
     * on.
     */
    private val pageFragments = mutableListOf<WorkOrderListFragment>()

    override fun getTypeTitles(): Array<String> {
        return resources.getStringArray(R.array.work_order_type_all)
    }

    fun getQueryText(): String {
        return mEdtSearch.textString()
    }

    override fun getViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun initView() {
        super.initView()
        // Page 0 always shows the create button. Later pages show it only when workOrderType is 0;
        // for example, type 3 hides it on page 1.
        mViewPager2.c(object : OnPageSelectedCallback {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    mCreateButton.visibility = View.VISIBLE
                } else {
                    mCreateButton.visibility =
                        if (workOrderType == 0) View.VISIBLE else View.GONE
                }
            }

        })
    }

    override fun setupViews() {
        // A missing intent and a missing extra both fall back to 0, which keeps the button visible
        // on every page.
        workOrderType =
            intent?.getIntExtra("type", 0) ?: 0

        mToolbarTitle.setTitle(getString(R.string.work_order_create_order))
        mCreateButton.setOnClickListener {
            // Tab 0 starts the report screen with "2" and tab 1 with "1", the same codes as the
            // fragments in createFragments. Any other position does nothing.
            when (mTabLayout.selectedTabPosition) {
                0 -> {
                    AddReportActivity.start(
                        this,
                        "2",
                        workOrderType
                    )
                }
                1 -> {
                    AddReportActivity.start(
                        this,
                        "1",
                        workOrderType
                    )
                }
                else -> {

                }
            }
        }
        mEdtSearch.setHint(R.string.work_order_search_order_hint)
        AnalyticsTracker.trackEvent("ticket_order_create_visit")
    }

    override fun createFragments(): List<Fragment> {
        // The order here fixes the tab order. Adding a page would also need a matching branch in
        // the create button handler.
        pageFragments.add(WorkOrderListFragment.newInstance("2", ""))
        pageFragments.add(WorkOrderListFragment.newInstance("1", ""))
        return pageFragments
    }

    /**
     * Every page is flagged so it reloads later, but only the visible page refreshes now. The
     * query argument is not used here; getQueryText exposes the search box text instead.
     */
    override fun onSearchQuery(query: String) {
        pageFragments.forEach {
            it.setPageNeedRefresh()
        }
        val currentItem = mViewPager2.currentItem
        pageFragments[currentItem].refresh()
    }

    override fun isSearchEnabled(): Boolean {
        return true
    }

    override fun isFilterEnabled(): Boolean {
        return false
    }
}
