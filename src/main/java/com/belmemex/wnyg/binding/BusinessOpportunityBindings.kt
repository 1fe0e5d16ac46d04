package com.belmemex.wnyg.binding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R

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
