/*
 * Shows a paged list of follow-up records for business opportunities, plugging its own binding,
 * refresh layout, recycler view and adapter into the hooks of BaseListActivity. mDataBind is
 * assigned in initTitleBar, so the other overrides that read it need that hook to have run first.
 * A right-side drawer holds a filter fragment that is created on first open. When a filter is
 * applied, the drawer closes, the filter icon is updated and the list reloads from page 1. Two
 * event-bus channels, one for opportunity state changes and one for deletions, trigger the same
 * reload, and a subclass reuses all of this for searching.
 */
package com.belmemex.wnyg.main.service.businessopportunity.followup

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.utils.DensityUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseListActivity
import com.belmemex.wnyg.binding.BusinessOpportunityListBinding
import com.belmemex.wnyg.entity.response.BusinessOpportunityProgressBean
import com.belmemex.wnyg.ext.setFilterEmpty
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.service.businessopportunity.detail.BusinessOpportunityDetailActivity
import com.belmemex.wnyg.main.service.businessopportunity.followup.filter.BusinessOpportunityFollowUpFilterFragment
import com.belmemex.wnyg.main.service.businessopportunity.followup.search.BusinessOpportunityFollowUpListSearchActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

open class BusinessOpportunityFollowUpListActivity : BaseListActivity<BusinessOpportunityProgressBean>(),
    View.OnClickListener,
    OnItemClickListener,
    OnItemChildClickListener {

    /**
     * Assigned only in initTitleBar, which is why onDestroy checks isInitialized before unbinding.
     */
    protected lateinit var mDataBind: BusinessOpportunityListBinding

    /**
     * This lazy is unsynchronized: Koin resolves the view model on the first read and the same
     * instance is reused afterwards. Every read in the shown code comes from activity callbacks.
     */
    private val followUpViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = BusinessOpportunityFollowUpViewModel::class)
    }

    protected val followUpViewModel by followUpViewModelLazy


    private val progressViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = CommonViewModel::class)
    }
    /**
     * Stays null until the drawer is first opened, and after that the same fragment is reused.
     */
    private var filterFragment: BusinessOpportunityFollowUpFilterFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_business_opportunity_list

    override fun initTitleBar() {
        mDataBind = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBind.click = this


        mDataBind.floatingBtn.visibility = View.GONE
        mDataBind.mCommTitleLayout.setTitle("跟进记录")

        //侧滑 lock
        mDataBind.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)


        // Falls back to wrap-content by match-parent params when the drawer content has none yet,
        // so the width can still be set.
        val layoutParam = mDataBind.mDrawerContentLayout.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The drawer takes the screen width divided by 1.2, so a 1080 px screen gives a 900 px
        // drawer.
        layoutParam.width = (DensityUtils.screenWidth / 1.2).toInt()
        mDataBind.mDrawerContentLayout.layoutParams = layoutParam

        // Sets the filter icon from whatever filter body the view model already holds before the
        // list first loads.
        updateFilterIcon()
    }

    override fun initRefreshLayout(): RefreshLayout {
        return mDataBind.mIncludeRecyclerView.refreshLayout.apply {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setOnRefreshListener(this@BusinessOpportunityFollowUpListActivity)
            setOnLoadMoreListener(this@BusinessOpportunityFollowUpListActivity)
        }
    }


    override fun initRecyclerView(): RecyclerView {
        return mDataBind.mIncludeRecyclerView.recyclerview.apply {
            layoutManager = LinearLayoutManager(this@BusinessOpportunityFollowUpListActivity)
            // Adds 15 dp of bottom padding so the last card does not sit flush against the screen
            // edge.
            setPadding(0, 0, 0, SizeUtils.dp2px(15.0f))
        }
    }



    override fun initAdapter(): BaseQuickAdapter<BusinessOpportunityProgressBean, *> {
        return BusinessOpportunityFollowUpAdapter().apply {
            setOnItemClickListener(this@BusinessOpportunityFollowUpListActivity)
            setOnItemChildClickListener(this@BusinessOpportunityFollowUpListActivity)
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun openFilterDrawer() {
        // The fragment is only created and committed into filter_container once, so repeated opens
        // keep its selections.
        if (filterFragment == null) {
            // This callback is the fragment's confirm action: it hides the drawer, refreshes the
            // icon from the new filter, and refetches the first page.
            filterFragment = BusinessOpportunityFollowUpFilterFragment(View.OnClickListener {
                mDataBind.mDrawerLayout.closeDrawer(Gravity.RIGHT)
                updateFilterIcon()
                reloadData()
            }).apply {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.filter_container, this)
                    .commit()
            }
        }
        // open right
        mDataBind.mDrawerLayout.openDrawer(Gravity.RIGHT)
    }

    private fun updateFilterIcon() {
        // A null filter body is treated the same as an empty filter.
        val mFilterBean = followUpViewModel.getFilterBody().value
        mFilterBean?.apply {
            mDataBind.mTvSearchRightFilter.setFilterEmpty(isEmpty())
        } ?: mDataBind.mTvSearchRightFilter.setFilterEmpty(true)
    }

    private fun reloadData() {
        // Resetting mPage before getList makes the fetch start over at the first page instead of
        // appending.
        mPage = 1
        getList()
    }

    private fun openSearch() {
        // mTvSearch is passed as the shared element so the search page animates out of the search
        // box.
        BusinessOpportunityFollowUpListSearchActivity.launch(this, mDataBind.mTvSearch)
    }


    override val viewModel: BusinessOpportunityFollowUpViewModel get() {
        return followUpViewModel
    }

    override fun initData() {
        super.initData()
        // This observer is bound to the activity lifecycle, so any state change posted on the
        // channel refetches page 1 while the screen is alive.
        LiveEventBus
            .get("channel_business_opportunity_state_change", Any::class.java)
            .observe(this) {
                reloadData()
            }
        AnalyticsTracker.onEvent("business_opportunity_progress_visit")
    }

    override fun subscribe() {
        super.subscribe()
        // Deletions posted on this channel also restart the list from page 1.
        LiveEventBus
            .get("channel_business_del", Any::class.java)
            .observe(this) {
                reloadData()
            }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left -> onBackPressed()
            //搜索
            R.id.et_search -> openSearch()
            //筛选
            R.id.iv_filter, R.id.tv_filter -> openFilterDrawer()

            else -> {
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // The refresh indicator is closed right after the base refresh starts, without waiting for
        // the request to finish.
        refreshLayout.finishRefresh()
    }


    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        // Back closes an open filter drawer first, and only leaves the screen when the drawer is
        // already closed.
        if (mDataBind.mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDataBind.mDrawerLayout.closeDrawer(Gravity.RIGHT)
        } else
            super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::mDataBind.isInitialized) {
            mDataBind.unbind()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter data directly, and a record with a null opportunityId
        // does nothing when tapped.
        val e = mAdapter.data[position]
        when (view.id) {
            R.id.tv_business_name -> e.opportunityId?.run {
                BusinessOpportunityDetailActivity.start(
                    this@BusinessOpportunityFollowUpListActivity,
                    this
                )
            }
        }
    }


}
