/*
 * Confirms work order man-hours across three HourConfirmFragment tabs, built with null, "0" and
 * "1". The tabs sit under BaseRecordActivity's search box, and the filter button is hidden. A
 * change to the search query flags every tab but refreshes only the visible one.
 */
package com.belmemex.wnyg.main.service.workorder.mainhour

import androidx.fragment.app.Fragment
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.utils.EditTextUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.comm.BaseRecordActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Describe: 工单工时确认
 *
 */
class WorkOrderMainHourConfirmActivity : BaseRecordActivity() {

    private val mViewModel by viewModel<HourConfirmViewModel>()

    override fun initView() {
        super.initView()
        searchEditText.hint = "支持工单编号、处理人、处理人手机号"
    }

    override fun isFilterVisible(): Boolean {
        return false
    }

    override fun getTabTitles(): Array<String> {
        // The entries of this array must come in the same order as the three fragments from
        // createFragments.
        return resources.getStringArray(2130903106)
    }

    /**
     * Kept with its concrete type so that onQueryChanged can call HourConfirmFragment methods.
     * Each call to createFragments appends three entries.
     */
    private val fragments = mutableListOf<HourConfirmFragment>()

    @Suppress("UNCHECKED_CAST")
    override fun createFragments(): MutableList<Fragment> {
        fragments.add(HourConfirmFragment.newInstance(null))
        fragments.add(HourConfirmFragment.newInstance("0"))
        fragments.add(HourConfirmFragment.newInstance("1"))
        return fragments as MutableList<Fragment>
    }

    override fun getViewModel(): HourConfirmViewModel {
        return mViewModel
    }

    override fun onQueryChanged(query: String) {
        // Returns early while no tabs have been built, so the index lookup below is never made on
        // an empty list.
        if (fragments.isEmpty()) {
            return
        }
        fragments.map {
            it.setPageNeedRefresh()
        }
        with(fragments[recordVp.currentItem]) {
            autoRefresh()
        }
    }

    fun getSearchText(): String {
        return EditTextUtils.getContent(searchEditText)
    }

    override fun setupTitle() {
        recordTitle.setTitle(getString(R.string.work_order_man_hour_confirm))
        AnalyticsTracker.onEvent("ticket_order_confirm_visit")
    }
}
