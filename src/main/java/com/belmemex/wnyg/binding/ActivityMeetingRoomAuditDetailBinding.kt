/*
 * Finds the header texts, nine left-and-right text rows, a variant list and three plain views,
 * once each, through find as the properties initialize in declaration order. The rows are
 * CommLeftAndRightTextLayout widgets, not TextViews.
 */
package com.belmemex.wnyg.binding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.taltatix.baseui.widget.CommLeftAndRightTextLayout

/** activity_meeting_audit_detail (MeetingRoomAuditDetailActivity). */
class ActivityMeetingRoomAuditDetailBinding(root: View) : ViewsBinding(root) {
    val tvName: TextView = find(R.id.tvName)
    val tvNo: TextView = find(R.id.tvNo)
    val tvState: TextView = find(R.id.tvState)
    val mTvDisableStatusFlag: TextView = find(R.id.mTvDisableStatusFlag)
    val itemSubject: CommLeftAndRightTextLayout = find(R.id.itemSubject)
    val itemRoom: CommLeftAndRightTextLayout = find(R.id.itemRoom)
    val itemPerson: CommLeftAndRightTextLayout = find(R.id.itemPerson)
    val itemTools: CommLeftAndRightTextLayout = find(R.id.itemTools)
    val itemAddr: CommLeftAndRightTextLayout = find(R.id.itemAddr)
    val itemStart: CommLeftAndRightTextLayout = find(R.id.itemStart)
    val itemEnd: CommLeftAndRightTextLayout = find(R.id.itemEnd)
    val itemApplyName: CommLeftAndRightTextLayout = find(R.id.itemApplyName)
    val itemArea: CommLeftAndRightTextLayout = find(R.id.itemArea)
    val rvVariant: RecyclerView = find(R.id.rvVariant)
    /**
     * mLLAuditLayout, mTvRelease and mTvShare are typed View, so only View members such as
     * visibility and click listeners are reachable without a cast.
     */
    val mLLAuditLayout: View = find(R.id.mLLAuditLayout)
    val mTvRelease: View = find(R.id.mTvRelease)
    val mTvShare: View = find(R.id.mTvShare)
}
