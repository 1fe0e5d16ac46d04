/*
 * Shows the work-order approvals the user started, as three tabs by state, with filtering and
 * search turned off. BaseRecordActivity pulls the view model, the title, the state labels and the
 * tab fragments from these overrides. The view model is resolved lazily through Koin the first
 * time getViewModel is called.
 */
package com.belmemex.wnyg.main.service.workorder.approval.mystart

import androidx.fragment.app.Fragment
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.comm.BaseRecordActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

@RouterAnno(path = "MyStartWorkOrderApprovalListActivity")
class MyStartWorkOrderApprovalListActivity: BaseRecordActivity<MyStartWorkOrderApprovalViewModel>() {

    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            MyStartWorkOrderApprovalViewModel::class
        )
    }

    private val myStartViewModel by viewModelLazy

    /**
     * This list is never cleared, so a repeated createFragments call would append three more
     * fragments.
     */
    private var fragments = mutableListOf<MyStartApprovalFragment>()

    override fun setupTitle() {
        titleBar.setTitle(getString(R.string.work_order_my_start_approval))

        // Logs the visit event each time the base class sets up the title.
        AnalyticsTracker.trackEvent("ticket_order_apply_record_visit")
    }

    override fun isFilterEnabled(): Boolean = false

    override fun isSearchEnabled(): Boolean = false

    override fun getViewModel(): MyStartWorkOrderApprovalViewModel {
        return myStartViewModel
    }

    override fun getStateArray(): Array<String> {
        return resources.getStringArray(R.array.work_order_my_approval_state)
    }

    /**
     * Does nothing here, since search is disabled above.
     */
    override fun onQueryChanged(query: String) {

    }

    override fun createFragments(): List<Fragment> {

        // Adds one fragment for each state code, in the order "0", "1", "2".
        fragments.add(MyStartApprovalFragment.newInstance("0"))
        fragments.add(MyStartApprovalFragment.newInstance("1"))
        fragments.add(MyStartApprovalFragment.newInstance("2"))

        return fragments
    }
}
