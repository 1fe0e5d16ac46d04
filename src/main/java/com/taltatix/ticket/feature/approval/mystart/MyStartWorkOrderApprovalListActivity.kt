/*
 * Screen for the approvals the user started, split into three list fragments for the statuses "0",
 * "1" and "2". It reports a visit event when it sets its title, and it turns off both search and
 * the tab layout.
 */
package com.taltatix.ticket.feature.approval.mystart

import androidx.fragment.app.Fragment
import com.taltatix.ticket.R
import com.pelmeza.basecore.analytics.reportEvent
import com.xiaojinzi.component.anno.RouterAnno
import app.ui.base.activity.tab.BaseVmActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "MyStartWorkOrderApprovalListActivity")
class MyStartWorkOrderApprovalListActivity : BaseVmActivity<MyStartViewModel>() {

    /**
     * This view model belongs to the activity and is what the viewModel property returns.
     */
    private val myStartViewModel by viewModel<MyStartViewModel>()

    override fun initTitle() {
        mCommTitleLayout.setTitle(getString(R.string.ticket_work_order_my_start_approval))
        reportEvent("ticket_order_apply_record_visit")
    }

    private var fragments = mutableListOf<MyStartApprovalFragment>()

    /**
     * The fragment order has to match the order of the titles in the string array, so that each
     * label sits over the right status.
     */
    override fun createFragments(): List<Fragment> {
        fragments.add(MyStartApprovalFragment.newInstance("0"))
        fragments.add(MyStartApprovalFragment.newInstance("1"))
        fragments.add(MyStartApprovalFragment.newInstance("2"))
        return fragments
    }

    override val viewModel get() = myStartViewModel

    override fun getTabTitles(): Array<String> {
        return resources.getStringArray(R.array.ticket_work_order_my_approval_state)
    }

    override fun showSearch(): Boolean {
        return false
    }

    override fun search(query: String) {
    }

    override fun showTabLayout(): Boolean {
        return false
    }
}
