/*
 * Runs the all-work-orders screen: a row of AllWorkOrderFragment tabs, a search box and a
 * right-hand drawer holding the filter dialog. Permissions read in initView decide which tabs
 * exist, and the filter fragment is then built from the selected tab. The request body in
 * AllOrderViewModel holds the filter state. Project and community ids are copied into it from the
 * project-scope view model when the scope arrives or the filter is confirmed, and then the current
 * tab reloads. Other tabs are flagged so they reload later, when they are shown again.
 */
package com.taltatix.ticket.feature.list.allorder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.ui.base.activity.tab.BaseVmActivity
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.filter.ProjectCommunityFilterViewModel
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.ticket.R
import com.taltatix.ticket.entity.request.AllWorkOrderRequestBody
import com.taltatix.ticket.feature.detail.WorkOrderDetailViewModel
import com.taltatix.ticket.feature.list.allorder.filter.AllOrderFilterDialog
import com.taltatix.ticket.feature.list.allorder.filter.AllOrderViewModel
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.ext.textOf
import com.xiaojinzi.component.anno.RouterAnno
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 全部工单
 */
@RouterAnno(path = "AllWorkOrderListActivity")
class AllWorkOrderListActivity : BaseVmActivity<AllWorkOrderListViewModel>() {

    /**
     * Locked closed so it can't be swiped open; it opens only from the filter button and closes on
     * confirm or back.
     */
    private lateinit var mDrawerLayout: DrawerLayout
    private var complainEnabled = false
    private var repairEnabled = false

    private var filterFragment: AllOrderFilterDialog? = null

    private val commonViewModel: CommonViewModel by viewModel()
    private val orderViewModel: AllWorkOrderListViewModel by viewModel()
    private val detailViewModel: WorkOrderDetailViewModel by viewModel()
    private val listViewModel: AllOrderViewModel by viewModel()
    private val filterViewModel: ProjectCommunityFilterViewModel by viewModel()

    override fun initViewsAndListeners() {
        initViewModelLoading(commonViewModel)
        mCommTitleLayout.setTitle(getString(R.string.ticket_work_order_all))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    // The tab being left is flagged so that it reloads when shown again, because
                    // the filter or search may change while it is hidden.
                    fragments[tab.position].needRefresh = true
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        mDrawerLayout = findViewById(R.id.mDrawerLayout)
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        searchView.setHint(R.string.ticket_work_order_search_hint)
        val layoutParams = findViewById<View>(R.id.mFrameLayout).layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The drawer panel takes the screen width divided by 1.2, so a 1080 px screen gives a 900
        // px panel.
        layoutParams.width = (ScreenUtil.screenWidth / 1.2).toInt()
        AnalyticsTracker.onEvent("ticket_order_all_visit")
    }

    override fun initView() {
        // createFragments and getTabTitles read both flags, and the flags are set here before
        // super.initView runs.
        complainEnabled = detailViewModel.hasOperateAuthorization("TICKET_COMPLAIN_LIST")
        repairEnabled = detailViewModel.hasOperateAuthorization("TICKET_REPAIR_LIST")
        super.initView()
        // This call comes after super.initView, because showFilterFragment does nothing while
        // fragments is still empty.
        showFilterFragment()
    }

    override fun subscribe() {
        listViewModel.requestBody.observe(this) {
            onOrderChanged(it)
        }
        // Fired once projects and communities are loaded; the payload itself is ignored.
        LiveEventBus.get("channel_get_project_and_community_success", Any::class.java)
            .observe(this) {
                onProjectScopeChanged(it)
            }
    }

    override val viewModel: AllWorkOrderListViewModel
        get() = orderViewModel

    override fun getLayoutId(): Int = R.layout.ticket_activity_all_work_order_list

    private fun onOrderChanged(requestBody: AllWorkOrderRequestBody) {
        setEmptyState(requestBody.isEmpty())
    }

    private fun onProjectScopeChanged(any: Any?) {
        updateProjectIds()
        // Every tab is allowed to load once the scope is known, but only the selected tab
        // refreshes now.
        fragments.map {
            it.canLoad = true
        }
        fragments.getOrNull(tabLayout.selectedTabPosition)?.refreshData()
        updateEmptyState()
        filterFragment?.applyProjectScope(filterViewModel.getProjectScopeTreeRequestBody.value)
    }

    /**
     * Filled by createFragments in tab order, so tab and pager positions index straight into it.
     */
    val fragments = mutableListOf<AllWorkOrderFragment>()

    private fun onFilterConfirmClick(v: View) {
        // The ids are copied before the refresh so the reloaded tab requests the confirmed scope.
        updateProjectIds()
        updateEmptyState()
        fragments[tabLayout.selectedTabPosition].refreshData()
        mDrawerLayout.closeDrawer(Gravity.RIGHT)
    }

    private fun updateEmptyState() {
        // When no request body exists yet, the empty state is set to true.
        listViewModel.requestBody.value?.isEmpty()?.let {
            setEmptyState(it)
        } ?: setEmptyState(true)
    }

    private fun updateProjectIds() {
        //update projectIds
        listViewModel.requestBody.value?.projectIds = filterViewModel.getProjectScopeTreeRequestBody.value?.projectList
        listViewModel.requestBody.value?.communityIds = filterViewModel.getProjectScopeTreeRequestBody.value?.communityList
    }

    @SuppressLint("RtlHardcoded")
    override fun onFilterClick(view: View) {
        super.onFilterClick(view)
        mDrawerLayout.openDrawer(Gravity.RIGHT)
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

    fun getSearchKeyword(): String {
        return searchView.textOf()
    }

    override fun createFragments(): List<Fragment> {
        // With both permissions there are three tabs, of types "0", "2" and "1" in that order.
        // With complaint only, there is one tab of type "1", and with repair only, one of type
        // "2". With neither, the list stays empty.
        if (complainEnabled && repairEnabled) {
            fragments.add(AllWorkOrderFragment.newInstance("0", ""))
            fragments.add(AllWorkOrderFragment.newInstance("2", ""))
            fragments.add(AllWorkOrderFragment.newInstance("1", ""))
        } else if (complainEnabled) {
            fragments.add(AllWorkOrderFragment.newInstance("1", ""))
        } else if (repairEnabled) {
            fragments.add(AllWorkOrderFragment.newInstance("2", ""))
        }
        return fragments
    }

    override fun getTabTitles(): Array<String> {
        // The title array is used only in the three-tab case; a single tab gets one blank title.
        return if (complainEnabled && repairEnabled) {
            resources.getStringArray(R.array.ticket_tab_work_order_all)
        } else {
            arrayOf("")
        }
    }

    override fun search(query: String) {
        // Every page is flagged for refresh, but only the page at viewPager.currentItem reloads
        // straight away.
        if (!fragments.isNullOrEmpty()) {
            fragments.map {
                it.setPageNeedRefresh()
            }
            val currentItem = viewPager.currentItem
            fragments[currentItem].refreshData()
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun showFilterFragment() {
        if (fragments.isNullOrEmpty()) {
            return
        }
        if (filterFragment == null) {
            // Created once, using the order type of the tab selected at that moment. Falls back to
            // the type that tab was created with when the fragment has not read it yet.
            val fragment = fragments[tabLayout.selectedTabPosition]
            // If neither value is available, "2" is used, the same type as the repair-only tab.
            filterFragment = AllOrderFilterDialog(fragment.orderType ?: fragment.arguments?.getString("type") ?: "2") {
                onFilterConfirmClick(it)
            }
        }
        filterFragment?.let {
            // The filter fragment is placed into mFrameLayout, the panel inside the drawer that
            // was sized in initViewsAndListeners.
            supportFragmentManager.beginTransaction().replace(R.id.mFrameLayout, it).commit()
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AllWorkOrderListActivity::class.java))
        }
    }

}
