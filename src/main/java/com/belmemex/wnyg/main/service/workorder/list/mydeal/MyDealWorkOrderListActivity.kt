/*
 * Lists the work orders the user handles in two DealListFragment tabs, for order types "2" and
 * "1". BaseRecordActivity supplies the title, tabs, search box and filter button. Each new value
 * of filterLiveData in WorkOrderListViewModel is pushed as the task type into every tab, and every
 * tab is then refreshed. A change to the search query flags all tabs but reloads only the visible
 * one.
 */
package com.belmemex.wnyg.main.service.workorder.list.mydeal

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.utils.EditTextUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.main.comm.BaseRecordActivity
import com.belmemex.wnyg.main.service.workorder.list.filter.WorkOrderListFilterDialogFragment
import com.belmemex.wnyg.main.service.workorder.list.filter.WorkOrderListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Describe: 我的处理工单列表
 *
 */
@RouterAnno(path = "MyDealWorkOrderListActivity")
class MyDealWorkOrderListActivity : BaseRecordActivity() {

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, MyDealWorkOrderListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private val mViewModel by viewModel<WorkOrderListViewModel>()

    override fun subscribe() {
        mViewModel.filterLiveData.observe(this) {
            // Passes true when the filter value is empty or null, and false otherwise.
            updateFilterState(TextUtils.isEmpty(it))
            fragments.forEach { fragment ->
                fragment.updateTaskType(it)
                fragment.autoRefresh()
            }
        }
    }

    override fun onQueryChanged(query: String) {
        // Every tab is flagged first; only the tab at the pager's current index is then refreshed
        // right away.
        fragments.map {
            it.setPageNeedRefresh()
        }
        with(fragments[recordVp.currentItem]) {
            autoRefresh()
        }
    }

    override fun isFilterVisible(): Boolean {
        return true
    }

    override fun onFilterClick(view: View) {
        super.onFilterClick(view)
        // The dialog is seeded from the selected tab's own task type and order type, and "2" is
        // used when the order type is null.
        val currentItem = recordTab.selectedTabPosition
        WorkOrderListFilterDialogFragment.newInstance(
            taskTypes = fragments[currentItem].getTaskType(),
            orderType = fragments[currentItem].getOrderType() ?: "2"
        ).show(supportFragmentManager, "WorkOrderListFilterDialogFragment")
    }

    override fun getTabTitles(): Array<String> {
        return resources.getStringArray(R.array.work_order_type_all)
    }

    /**
     * Kept with its concrete type so that subscribe and onQueryChanged can call DealListFragment
     * methods. Each call to createFragments appends two more entries.
     */
    private val fragments = mutableListOf<DealListFragment>()

    @Suppress("UNCHECKED_CAST")
    override fun createFragments(): MutableList<Fragment> {
        fragments.add(DealListFragment.newInstance("2", ""))
        fragments.add(DealListFragment.newInstance("1", ""))
        // The unchecked cast returns this same list object, so the pager and this field share one
        // list.
        return fragments as MutableList<Fragment>
    }

    override fun getViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    fun getSearchText(): String {
        return EditTextUtils.getContent(searchEditText)
    }

    override fun setupTitle() {
        recordTitle.setTitle(getString(R.string.work_order_deal_order))
        searchEditText.setHint(2131887256)
        AnalyticsTracker.onEvent("ticket_order_handler_visit")
    }
}
