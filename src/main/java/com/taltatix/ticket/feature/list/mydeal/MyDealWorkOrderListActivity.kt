/*
 * Hosts a two-tab list of work orders with a search box and a status filter, and passes every
 * change in the query down to its WorkOrderListFragment pages. The fragments property builds both
 * pages the first time it is read and fills workOrderFragments. The filter, search and keyword
 * paths then index that list by the current tab. A status from filterViewModel is copied into each
 * page's listType, and then that page reloads. A search marks every page and reloads only the
 * visible one, and pages read the query text back through getSearchText when they load.
 */
package com.taltatix.ticket.feature.list.mydeal

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.base.activity.BaseTitleSearchActivity
import app.ui.mvvm.BaseViewModel
import com.taltatix.ticket.TicketArrays
import com.taltatix.ticket.TicketStrings
import com.taltatix.ticket.feature.list.filter.StatusViewModel
import com.taltatix.ticket.feature.list.filter.WorkOrderStatusDialog
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.ext.textOf
import com.xiaojinzi.component.anno.RouterAnno
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我处理的 工单列表
 */
@RouterAnno(path = "MyDealWorkOrderListActivity")
class MyDealWorkOrderListActivity : BaseTitleSearchActivity() {

    private val filterViewModel by viewModel<StatusViewModel>()

    /**
     * This list is filled only when fragments is first read, and until then any index into it
     * fails.
     */
    private val workOrderFragments = mutableListOf<WorkOrderListFragment>()

    override fun bindViews() {
        mCommTitleLayout.setTitle(getString(TicketStrings.workOrderDealOrder))
        searchEditText.setHint(TicketStrings.searchHint)
        //页面访问次数
        reportEvent("ticket_order_handler_visit")
    }

    override val viewModel: BaseViewModel = BaseViewModel()

    override val tabTitles: Array<String>
        get() = resources.getStringArray(TicketArrays.workOrderTypeAll)

    override fun hasRightFilter(): Boolean {
        return true
    }

    override fun subscribe() {
        filterViewModel.resultStatus.observe(this) { keyWord ->
            onKeywordChanged(keyWord)
        }
    }

    override val fragments: List<Fragment> by lazy {
        workOrderFragments.apply {
            // The arguments are pageType then listType, so tab 0 loads pageType "2" and tab 1
            // loads pageType "1", both with no status.
            add(WorkOrderListFragment.newInstance("2", ""))
            add(WorkOrderListFragment.newInstance("1", ""))
        }
    }

    override fun onFilterClick(view: View) {
        super.onFilterClick(view)
        val index = tabLayout.selectedTabPosition
        // The dialog opens on the selected tab's current status and page type, falling back to "2"
        // when pageType is null.
        WorkOrderStatusDialog.create(workOrderFragments[index].listType, workOrderFragments[index].pageType ?: "2")
            .show(supportFragmentManager, "WorkOrderListFilterDialogFragment")
    }

    private fun onKeywordChanged(status: String?) {
        // Receives false when the status is null or empty.
        setRightFilterEmpty(!TextUtils.isEmpty(status))
        workOrderFragments.forEach {
            it.apply {
                this.listType = status
                refresh()
            }
        }
    }


    override fun search(query: String) {
        workOrderFragments.forEach {
            // Every page is flagged first, but only the page at viewPager.currentItem reloads
            // right away.
            it.setPageNeedRefresh()
        }
        viewPager.currentItem.let {
            workOrderFragments[it].refresh()
        }
    }

    fun getSearchText(): String {
        return textOf(searchEditText)
    }


    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MyDealWorkOrderListActivity::class.java))
        }
    }
}
