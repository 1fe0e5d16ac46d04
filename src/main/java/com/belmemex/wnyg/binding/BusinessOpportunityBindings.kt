/*
 * Holds the views of the business-opportunity screens: adding a follow-up record, a fee record,
 * the detail page and the list. Each class extends ViewsBinding and looks up its views by id while
 * it is built. Setting detail on the detail binding writes two TextViews. Setting click on the
 * list binding attaches one listener to four views. Both setters search for their views again on
 * every assignment.
 */
package com.belmemex.wnyg.binding

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.BusinessOpportunityListBean
import com.belmemex.wnyg.widget.CommTitleLayout
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.taltatix.baseui.widget.CommLeftAndRightTextLayout
import com.taltatix.baseui.widget.NoScrollViewPager

/** activity_add_business_opportunity_follow_up_record (AddBusinessOpportunityFollowUpRecordActivity). */
class ActivityAddBusinessOpportunityFollowUpRecordBinding(root: View) : ViewsBinding(root) {
    val contactNameText: TextView = find(R.id.contactNameText)
    val mEtFollowUpContent: EditText = find(R.id.mEtFollowUpContent)
    val picRecyclerView: RecyclerView = find(R.id.picRecyclerView)
}

/** fee_record (AddBusinessOpportunityFeeRecordActivity). */
class FeeRecordBinding(root: View) : ViewsBinding(root) {
    val mEtFeeName: EditText = find(R.id.mEtFeeName)
    val mTvFeeAmount: EditText = find(R.id.mTvFeeAmount)
    val mEtFeeDesc: EditText = find(R.id.mEtFeeDesc)
    val mTvCostType: TextView = find(R.id.mTvCostType)
    val mTvProgress: TextView = find(R.id.mTvProgress)
    val mTvDate: TextView = find(R.id.mTvDate)
    val mTvContact: TextView = find(R.id.mTvContact)
    val mRvPics: RecyclerView = find(R.id.mRvPics)
}

/** activity_detail (BusinessOpportunityDetailActivity): the detail shows its name and care state. */
class ActivityDetailBinding(root: View) : ViewsBinding(root) {
    /**
     * TabBar only wraps the tabContainer view found by the outer binding and performs no lookups
     * of its own.
     */
    class TabBar(val tabContainer: LinearLayout)

    val titleLayout: CommTitleLayout = find(R.id.titleLayout)
    val tabBar = TabBar(find(R.id.tabContainer))
    val tabLayout: TabLayout = find(R.id.tabLayout)
    val viewPager: NoScrollViewPager = find(R.id.viewPager)
    val handlerLayout: CommLeftAndRightTextLayout = find(R.id.handlerLayout)
    val reportLayout: CommLeftAndRightTextLayout = find(R.id.reportLayout)
    val assistLayout: CommLeftAndRightTextLayout = find(R.id.assistLayout)
    val updatedLayout: CommLeftAndRightTextLayout = find(R.id.updatedLayout)
    val mTvBtn: TextView = find(R.id.mTvBtn)
    var detail: BusinessOpportunityListBean? = null
        set(value) {
            field = value
            // A null detail writes null to both TextViews, which TextView shows as empty text.
            // Otherwise tv_name gets opportunityName and tv_care gets whatever careStatusShow
            // returns.
            find<TextView>(R.id.tv_name).text = value?.opportunityName
            find<TextView>(R.id.tv_care).text = value?.careStatusShow()
        }
}

/** activity_business_opportunity_list (the follow-up and cost lists and their searches); click goes to the back, filter and search views. */
class BusinessOpportunityListBinding(root: View) : ViewsBinding(root) {
    /**
     * ListViews pairs the refresh layout with its list. Both are found from the whole root by the
     * mIncludeRecyclerView initializer, not from an include subtree.
     */
    class ListViews(val refreshLayout: SmartRefreshLayout, val recyclerview: RecyclerView)

    val mDrawerLayout: DrawerLayout = find(R.id.mDrawerLayout)
    val mDrawerContentLayout: View = find(R.id.filter_container)
    val mCommTitleLayout: CommTitleLayout = find(R.id.mCommTitleLayout)
    val searchLayout: View = find(R.id.searchLayout)
    val mTvSearch: TextView = find(R.id.et_search)
    val mTvSearchRightFilter: TextView = find(R.id.tv_filter)
    val mLLSearchPageLayout: View = find(R.id.mLLSearchPageLayout)
    val searchView: EditText = find(R.id.searchView)
    val mIvClear: View = find(R.id.mIvClear)
    val mTvSearchRightFilter1: TextView = find(R.id.iv_filter)
    val mIncludeRecyclerView = ListViews(find(R.id.refreshLayout), find(R.id.recyclerview))
    val floatingBtn: View = find(R.id.floatingBtn)
    var click: View.OnClickListener? = null
        set(value) {
            field = value
            // The same listener goes to iv_left, iv_filter, tv_filter and et_search, so it has to
            // tell the clicked view apart itself. Assigning null removes the listener from all
            // four. Three of these views are also held as mTvSearchRightFilter1,
            // mTvSearchRightFilter and mTvSearch.
            listOf(R.id.iv_left, R.id.iv_filter, R.id.tv_filter, R.id.et_search).forEach { find<View>(it).setOnClickListener(value) }
        }
}
