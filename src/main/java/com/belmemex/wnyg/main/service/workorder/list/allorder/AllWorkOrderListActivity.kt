/*
 * Lists the work orders the user may see, with tabs built from two permission flags, a search box
 * and a right-hand drawer holding a scope filter. initView reads both permissions before the base
 * initView, then attaches the filter fragment. A project/community scope arrives either through
 * the event bus or through the filter's callback. It is copied into the request body held by
 * AllOrderViewModel, pages are flagged or refreshed, and the empty state follows whether that
 * request body is empty.
 */
package com.belmemex.wnyg.main.service.workorder.list.allorder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.utils.DensityUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.comm.BaseRecordActivity
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.service.scope.ProjectScopeViewModel
import com.taltatix.ticket.feature.detail.WorkOrderDetailViewModel
import com.taltatix.ticket.feature.list.allorder.filter.AllOrderViewModel
import com.belmemex.wnyg.main.service.workorder.list.allorder.filter.ScopeFilterFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "AllWorkOrderListActivity")
class AllWorkOrderListActivity : BaseRecordActivity() {

    private val commonViewModel: CommonViewModel by viewModel()

    private val orderViewModel: OrderViewModel by viewModel()

    private val detailViewModel: WorkOrderDetailViewModel by viewModel()

    private val allOrderViewModel: AllOrderViewModel by viewModel()

    private val scopeViewModel: ProjectScopeViewModel by viewModel()

    private lateinit var mDrawerLayout: DrawerLayout

    /**
     * Both flags stay false until initView sets them. Until then, getTypeTitles yields a single
     * blank title and createFragments adds no pages.
     */
    private var complainEnabled = false
    private var repairEnabled = false

    /**
     * Each index matches a tab and pager position. The list stays empty when neither permission is
     * granted, a case the guards in onSearchQuery and attachFilterFragment handle.
     */
    val pageFragments = mutableListOf<OrderListFragment>()

    override fun getTypeTitles(): Array<String> {
        // The resource titles are used only when both permissions are granted. With one permission
        // or none, there is a single blank title.
        return if (complainEnabled &&
            repairEnabled
        ) resources.getStringArray(R.array.work_order_all) else arrayOf("")
    }

    fun getQueryText(): String {
        return mEdtSearch.textString()
    }

    override fun getViewModel(): OrderViewModel {
        return orderViewModel
    }

    override fun initView() {
        // These flags decide what getTypeTitles and createFragments return, so they are read
        // before super.initView.
        complainEnabled =
            detailViewModel.hasPermission(
                "TICKET_COMPLAIN_LIST"
            )
        repairEnabled =
            detailViewModel.hasPermission(
                "TICKET_REPAIR_LIST"
            )
        super.initView()
        // attachFilterFragment does nothing while pageFragments is empty, so it is called after
        // the base initView.
        attachFilterFragment()
    }

    override fun setupViews() {
        initViewModelLoading(commonViewModel)
        mToolbarTitle.setTitle(getString(R.string.work_order_all))
        mTabLayout.d(object : TabLayout.d_2 {
            override fun c(tab: TabLayout.g_2?) {
                if (tab == null) {
                    return
                }
                // A null tab is ignored. Otherwise the fragment at the index taken from the tab is
                // flagged with setNeedRefresh(true).
                pageFragments[tab.g()].setNeedRefresh(true)
            }

            override fun a(tab: TabLayout.g_2?) {

            }

            override fun b(tab: TabLayout.g_2?) {

            }

        })

        mDrawerLayout = findViewById(R.id.mDrawerLayout)
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED) //Drawer is only opened from code

        mEdtSearch.setHint(R.string.work_order_search_order_hint)

        // Falls back to wrap-content width and match-parent height when the drawer container has
        // no layout params.
        val layoutParams = findViewById<View>(R.id.mFrameLayout).layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The drawer panel is the screen width divided by 1.2; for example, 1080 px gives 900 px.
        layoutParams.width = (DensityUtils.screenWidth / 1.2).toInt()

        AnalyticsTracker.trackEvent("ticket_order_all_visit")
    }

    override fun subscribe() {
        // Every new request body value toggles the empty state from its isEmpty result.
        allOrderViewModel.requestBody.observe(this, Observer {
            showEmptyState(it.isEmpty())
        })
        // The scope is written into the request before pages are flagged and the current one
        // refreshed, so the reload uses the new ids. getOrNull tolerates a selected position that
        // has no page.
        LiveEventBus.get("channel_get_project_and_community_success", Any::class.java)
            .observe(this, Observer {
                applyScopeToRequest()
                pageFragments.forEach {
                    it.setNeedReload(true)
                }
                pageFragments.getOrNull(mTabLayout.selectedTabPosition)?.refresh()
                updateEmptyState()
                filterFragment?.updateScope(scopeViewModel.scopeRequest.value)
            })
    }

    override fun createFragments(): List<Fragment> {
        // Both permissions give three pages ("0", "2", "1"); only complainEnabled gives one "1"
        // page; only repairEnabled gives one "2" page; neither gives an empty list.
        if (complainEnabled &&
            repairEnabled
        ) {
            pageFragments.add(OrderListFragment.newInstance("0", ""))
            pageFragments.add(OrderListFragment.newInstance("2", ""))
            pageFragments.add(OrderListFragment.newInstance("1", ""))
        } else if (complainEnabled) {
            pageFragments.add(OrderListFragment.newInstance("1", ""))
        } else if (repairEnabled
        ) {
            pageFragments.add(OrderListFragment.newInstance("2", ""))
        }

        return pageFragments
    }

    override fun onSearchQuery(query: String) {
        // The early return avoids indexing into an empty list when no permission produced pages.
        // Otherwise all pages are flagged and only the visible one refreshed.
        if (pageFragments.isEmpty()) {
            return
        }
        pageFragments.forEach {
            it.setPageNeedRefresh()
        }
        val currentItem = mViewPager2.currentItem
        pageFragments[currentItem].refresh()
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        if (mDrawerLayout.D(Gravity.RIGHT)) {
            mDrawerLayout.e(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_all_order
    }

    @SuppressLint("RtlHardcoded")
    override fun onFilterClick(view: View) {
        super.onFilterClick(view)
        mDrawerLayout.L(Gravity.RIGHT)
    }

    /**
     * 附加过滤Fragment
     * */
    @SuppressLint("RtlHardcoded")
    private fun attachFilterFragment() {
        if (pageFragments.isEmpty()) {
            return
        }
        // The filter is built only once, using the order type of the page selected at that moment,
        // or "2" when that page returns null. Later tab switches do not rebuild it.
        if (filterFragment == null) {
            filterFragment = ScopeFilterFragment(
                pageFragments[mTabLayout.selectedTabPosition].getOrderType()
                    ?: "2"
            ) {
                // Filter callback: copy the scope into the request, recompute the empty state,
                // then refresh the currently selected page.
                applyScopeToRequest()
                updateEmptyState()
                pageFragments[mTabLayout.selectedTabPosition].refresh()
                mDrawerLayout.e(Gravity.RIGHT)
            }
        }
        // The fragment is placed into mFrameLayout each time this method gets past its guard.
        filterFragment?.let {
            supportFragmentManager.m().r(R.id.mFrameLayout, it).j()
        }
    }

    private fun applyScopeToRequest() {
        // Both assignments are skipped when requestBody holds no value. A null scope writes null
        // ids.
        allOrderViewModel.requestBody.value?.projectIds =
            scopeViewModel.scopeRequest.value?.projectList
        allOrderViewModel.requestBody.value?.communityIds =
            scopeViewModel.scopeRequest.value?.communityList
    }

    private fun updateEmptyState() {
        // A missing request body is treated as empty.
        allOrderViewModel.requestBody.value?.let {
            showEmptyState(it.isEmpty())
        } ?: kotlin.run {
            showEmptyState(true)
        }
    }

    /**
     * Null until attachFilterFragment creates it. The event-bus observer uses a safe call, so
     * scope updates that arrive earlier are not forwarded.
     */
    private var filterFragment: ScopeFilterFragment? = null

    companion object {
        /**
         * Starts the activity without extras.
         */
        fun start(activity: Activity) {
            Intent(activity, AllWorkOrderListActivity::class.java).apply {
                activity.startActivity(this)
            }
        }
    }
}
