/*
 * Shows a paged, refreshable list of BusinessOpportunityCostBean records from FeeViewModel, with a
 * right-side drawer that holds FeeFilterFragment and a way into a search screen. initTitleBar
 * creates the binding, so it must run before initRefreshLayout, initRecyclerView and the other
 * hooks that read mDataBind. A confirmed filter, the two LiveEventBus channels and the search
 * subclass all lead to the same reload: mPage goes back to 1 and getList runs. The filter criteria
 * live in feeViewModel's request body.
 */
package com.belmemex.wnyg.main.service.businessopportunity.fee

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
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
import com.belmemex.wnyg.entity.response.BusinessOpportunityCostBean
import com.belmemex.wnyg.ext.setFilterEmpty
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.service.businessopportunity.detail.BusinessOpportunityDetailActivity
import com.belmemex.wnyg.main.service.businessopportunity.fee.filter.FeeFilterFragment
import com.belmemex.wnyg.main.service.businessopportunity.fee.search.BusinessOpportunityFeeListSearchActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Kept open so BusinessOpportunityFeeListSearchActivity can reuse this layout, adapter and paging
 * and swap the title bar for a search field.
 */
open class BusinessOpportunityFeeListActivity : BaseListActivity<BusinessOpportunityCostBean>(),View.OnClickListener,
    OnItemClickListener,
    OnItemChildClickListener {
    /**
     * Protected so the search subclass can write its keyword into the same request body.
     */
    protected val feeViewModel: FeeViewModel by viewModel()
    /**
     * Assigned in initTitleBar; onDestroy checks isInitialized before unbinding, because it may
     * never have been set.
     */
    protected lateinit var mDataBind: BusinessOpportunityListBinding
    private val commViewModel: CommonViewModel by viewModel()
    override fun getLayoutId(): Int {
        return R.layout.activity_business_opportunity_list
    }
    /**
     * Created on the first drawer open and reused afterwards, so later opens do not add another
     * fragment.
     */
    private var filterFragment: FeeFilterFragment?=null
    override fun initRefreshLayout(): RefreshLayout {
        // Both refresh and load-more gestures report back to this activity.
        return mDataBind.mIncludeRecyclerView.refreshLayout.apply {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setOnRefreshListener(this@BusinessOpportunityFeeListActivity)
            setOnLoadMoreListener(this@BusinessOpportunityFeeListActivity)
        }
    }
    override fun initRecyclerView(): RecyclerView {
        return mDataBind.mIncludeRecyclerView.recyclerview.apply {
            layoutManager = LinearLayoutManager(this@BusinessOpportunityFeeListActivity)
            // Adds 15dp of bottom padding so the last item does not sit flush against the bottom
            // edge.
            setPadding(0, 0, 0, SizeUtils.dp2px(15f))
        }
    }

    override fun initAdapter(): BaseQuickAdapter<BusinessOpportunityCostBean, *> {
        return FeeListAdapter().apply {
            setOnItemClickListener(this@BusinessOpportunityFeeListActivity)
            setOnItemChildClickListener(this@BusinessOpportunityFeeListActivity)
        }
    }

    /**
     * Hands the base class the same Koin-provided FeeViewModel instance that this activity filters
     * with.
     */
    override val viewModel: FeeViewModel get() {
        return feeViewModel
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position indexes mAdapter.data directly. Only taps on tv_data_zc act, and only when the
        // record has an opportunityId.
        val data  = mAdapter.data[position]
        when(view.id){
            R.id.tv_data_zc ->{
               data.opportunityId?.let {
                   BusinessOpportunityDetailActivity.start(this,it)
               }
            }
        }
    }

    /**
     * Row taps do nothing; navigation happens only through the child view handled above.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
    }

    override fun initData() {
        super.initData()
        // Each state change posted on this channel reloads the list from page 1. The observer is
        // bound to this activity's lifecycle.
        LiveEventBus.get("channel_business_opportunity_state_change", Any::class.java)
            .observe(this, Observer {
                onStateChanged(it)
            })
        AnalyticsTracker.onEvent("business_opportunity_cost_visit")
    }

    override fun initTitleBar() {
        // Sets the content view and binding; everything else that touches mDataBind depends on
        // this having run.
        mDataBind = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBind.click = this
        mDataBind.floatingBtn.visibility = View.GONE
        mDataBind.mCommTitleLayout.setTitle("费用记录")
        // Locked closed so a swipe cannot open the drawer; only the openDrawer call in
        // openFilterDrawer opens it.
        mDataBind.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // The fallback params are used only when the drawer content has none.
        val layoutParams = (mDataBind.mDrawerContentLayout.layoutParams?:ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT))
        // The drawer width is the screen width divided by 1.2, so a 1080 px screen gives a 900 px
        // drawer.
        layoutParams.width = (DensityUtils.screenWidth/1.2).toInt()
        mDataBind.mDrawerContentLayout.layoutParams = layoutParams
        updateFilterIcon()
    }


    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        // Back first closes an open filter drawer; only a back press with the drawer closed leaves
        // the screen.
        if(mDataBind.mDrawerLayout.isDrawerOpen(Gravity.RIGHT)){
            mDataBind.mDrawerLayout.closeDrawer(Gravity.RIGHT)
        }else{
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_left ->{
               //返回
                onBackPressed()
            }
            R.id.iv_filter,R.id.tv_filter ->{
                openFilterDrawer()
            }
            R.id.et_search ->{
                openSearch()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if(this::mDataBind.isInitialized){
            mDataBind.unbind()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // The refresh header is finished as soon as super.onRefresh returns.
        refreshLayout.finishRefresh()
    }

    override fun subscribe() {
        super.subscribe()
        LiveEventBus.get("channel_business_del", Any::class.java).observe(this, Observer {
            onBusinessDeleted(it)
        })
    }

    /**
     * Shared reset for filter, state-change and delete events: return to page 1, then fetch.
     */
    private  fun reloadData(){
        mPage = 1
        getList()
    }
    @SuppressLint("RtlHardcoded")
    private fun openFilterDrawer(){
        if(filterFragment==null){
            // The fragment calls this lambda when a filter is confirmed; its View argument is not
            // used.
            filterFragment= FeeFilterFragment { onFilterConfirmed(it) }
            supportFragmentManager.beginTransaction()
                .replace(R.id.filter_container,filterFragment!!)
                .commit()
        }

        mDataBind.mDrawerLayout.openDrawer(Gravity.RIGHT)
    }
    /**
     * Order: close the drawer, update the icon from the changed request body, then reload page 1.
     */
    private fun onFilterConfirmed(dialog:View){
        mDataBind.mDrawerLayout.closeDrawer(Gravity.RIGHT)
        updateFilterIcon()
        reloadData()
    }
    private fun updateFilterIcon(){
        // A null request body counts as empty, so the icon shows the no-filter state.
        mDataBind.mTvSearchRightFilter.setFilterEmpty(feeViewModel.getRequestBody().value?.isEmpty()?:true)
    }


    private fun onStateChanged(data:Any){
        reloadData()
    }
    private fun openSearch(){
        // mTvSearch serves as the shared element for the scene transition in launch.
        BusinessOpportunityFeeListSearchActivity.launch(this,mDataBind.mTvSearch)
    }

    private fun onBusinessDeleted(o: Any) {
        reloadData()
    }
}
