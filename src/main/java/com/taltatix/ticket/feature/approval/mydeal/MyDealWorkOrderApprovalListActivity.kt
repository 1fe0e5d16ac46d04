/*
 * The screen listing approvals the user deals with, built on the tabbed BaseVmActivity. It turns
 * off search and the tab layout. It supplies three MyDealApprovalFragment pages keyed "0", "1" and
 * "2", tab titles from a string array, and the Koin-provided view model. Setting the title also
 * reports a visit event.
 */
package com.taltatix.ticket.feature.approval.mydeal

import androidx.fragment.app.Fragment
import app.ui.base.activity.tab.BaseVmActivity
import com.taltatix.ticket.TicketArrays
import com.taltatix.ticket.TicketStrings
import com.pelmeza.basecore.analytics.reportEvent
import com.xiaojinzi.component.anno.RouterAnno
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我审批的工单审批列表页面
 */
@RouterAnno(path = "MyDealWorkOrderApprovalListActivity")
class MyDealWorkOrderApprovalListActivity : BaseVmActivity<MyDealViewModel>() {
    private val viewModelDelegate: MyDealViewModel by viewModel()
    /**
     * createFragments appends to this list and returns this same list.
     */
    private var tabFragments = mutableListOf<MyDealApprovalFragment>()
    override fun showSearch(): Boolean {
        return false
    };

    override fun showTabLayout(): Boolean {
        return false;
    }

    override fun getTabTitles(): Array<String> {
        return resources.getStringArray(TicketArrays.myDealApprovalState)
    }

    override fun createFragments(): MutableList<out Fragment> {
        // Pages are added in this order, and each receives its key through newInstance.
        tabFragments.add(MyDealApprovalFragment.newInstance("0"))
        tabFragments.add(MyDealApprovalFragment.newInstance("1"))
        tabFragments.add(MyDealApprovalFragment.newInstance("2"))
        return tabFragments;
    }

    override fun initTitle() {
        mCommTitleLayout.setTitle(getString(TicketStrings.myDealApproval))
        // This event is sent every time initTitle runs.
        reportEvent("ticket_order_audit_visit")
    }

    override val viewModel: MyDealViewModel
        get() {
        return viewModelDelegate
    }

    /**
     * Left empty because showSearch returns false.
     */
    override fun search(query: String) {
    }
}
