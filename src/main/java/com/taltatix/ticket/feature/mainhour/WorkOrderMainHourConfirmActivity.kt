/*
 * Hosts the man-hour confirmation screen as three tabbed pages, each a
 * WorkOrderManHourConfirmFragment built with a different argument: null, "0" and "1". The activity
 * keeps its own list of those fragments so that a search can reach them. A search marks every page
 * stale and reloads only the page the pager shows. The text in the search field is exposed through
 * searchText.
 */
package com.taltatix.ticket.feature.mainhour

import androidx.fragment.app.Fragment
import com.taltatix.ticket.R
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.ext.text
import com.xiaojinzi.component.anno.RouterAnno
import app.ui.base.activity.tab.BaseVmActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "WorkOrderMainHourConfirmActivity")
class WorkOrderMainHourConfirmActivity : BaseVmActivity<WorkOrderManHourConfirmViewModel>() {

    private val mViewModel: WorkOrderManHourConfirmViewModel by viewModel()

    override fun initTitle() {
        mCommTitleLayout.setTitle(getString(R.string.ticket_work_order_man_hour_confirm))
        reportEvent("ticket_order_confirm_visit")
    }

    override fun initView() {
        super.initView()
        searchView.hint = "支持工单编号、处理人、处理人手机号"
    }

    override fun getTabTitles(): Array<String> {
        return resources.getStringArray(R.array.ticket_work_order_man_hour_confirm)
    }

    /**
     * createFragments fills this list, and search reads it, so a fragment's index here must match
     * its pager position.
     */
    private val fragments: ArrayList<WorkOrderManHourConfirmFragment> = arrayListOf()

    /**
     * Fragments are appended in pager order, and search relies on that order when it indexes by
     * viewPager.currentItem.
     */
    override fun createFragments(): List<Fragment> {
        fragments.add(WorkOrderManHourConfirmFragment.newInstance(null))
        fragments.add(WorkOrderManHourConfirmFragment.newInstance("0"))
        fragments.add(WorkOrderManHourConfirmFragment.newInstance("1"))
        return fragments
    }

    override val viewModel: WorkOrderManHourConfirmViewModel
        get() {
        return mViewModel
    }

    override fun showSearch(): Boolean {
        return false
    }

    override fun search(query: String) {
        // Before createFragments has run there is nothing to refresh, so the search is ignored.
        if (fragments.isEmpty()) {
            return
        }
        // Every page is marked stale; only the visible one reloads right away
        for (fragment in fragments) {
            fragment.setPageNeedRefresh()
        }
        // This assumes the pager position is a valid index into fragments, which holds while both
        // follow the same three-item order.
        val currentIndex = viewPager.currentItem
        fragments[currentIndex].refreshData()
    }

    /**
     * The value is read from searchView on every access, so it always reflects the field's current
     * content.
     */
    val searchText: String
        get() {
            return searchView.text()
        }
}
