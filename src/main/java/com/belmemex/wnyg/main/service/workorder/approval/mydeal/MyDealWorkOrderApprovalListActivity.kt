/*
 * Shows the work-order approvals the user handles, as three tabs by state, with filtering and
 * search turned off. BaseRecordActivity drives the screen through these overrides: it takes the
 * view model, the title, the state labels and the tab fragments from here. The view model is
 * resolved lazily through Koin on first use.
 */
package com.belmemex.wnyg.main.service.workorder.approval.mydeal

import androidx.fragment.app.Fragment
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.comm.BaseRecordActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

@RouterAnno(path = "MyDealWorkOrderApprovalListActivity")
class MyDealWorkOrderApprovalListActivity : BaseRecordActivity<MyDealWorkOrderApprovalViewModel>() {

    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            MyDealWorkOrderApprovalViewModel::class
        )
    }
    private val myDealViewModel by viewModelLazy

    /**
     * Each call to createFragments adds three more fragments to this list, because the list is
     * never cleared.
     */
    private var fragments = mutableListOf<MyDealApprovalFragment>()

    override fun getViewModel(): MyDealWorkOrderApprovalViewModel {
        return myDealViewModel
    }

    override fun setupTitle() {
        titleBar.setTitle(getString(R.string.work_order_my_deal_approval))

        // The visit event is logged whenever the title is set up.
        AnalyticsTracker.trackEvent("ticket_order_audit_visit")
    }

    override fun getStateArray(): Array<String> {
        return resources.getStringArray(R.array.work_order_my_deal_approval_state)
    }

    override fun createFragments(): List<Fragment> {
        // Adds one fragment for each state code, in the order "0", "1", "2".
        fragments.add(MyDealApprovalFragment.newInstance("0"))
        fragments.add(MyDealApprovalFragment.newInstance("1"))
        fragments.add(MyDealApprovalFragment.newInstance("2"))

        return fragments
    }

    override fun isFilterEnabled(): Boolean = false
    override fun isSearchEnabled(): Boolean = false
    override fun onQueryChanged(query: String) = Unit
}
