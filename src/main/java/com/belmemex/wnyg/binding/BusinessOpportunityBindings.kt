package com.belmemex.wnyg.binding

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.BusinessOpportunityListBean
import com.belmemex.wnyg.widget.CommTitleLayout
import com.google.android.material.tabs.TabLayout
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
            find<TextView>(R.id.tv_name).text = value?.opportunityName
            find<TextView>(R.id.tv_care).text = value?.careStatusShow()
        }
}
