/*
 * Resolves the information bulletin detail views once, each through find with its id. The
 * properties initialize in declaration order during construction, so root must already be
 * inflated. Besides the labelled rows and the reporter's avatar, name and type texts, it holds
 * four lists and the action texts.
 */
package com.belmemex.wnyg.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltatix.baseui.widget.CommLeftAndRightTextLayout
import com.taltatix.baseui.widget.CommTitleLayout
import com.taltatix.baseui.widget.KQUserPortraitWidget
import com.belmemex.wnyg.R
import com.belmemex.wnyg.binding.ViewsBinding

/** act_information_bulletin_detail (InformationBulletinDetailActivity). */
class ActInformationBulletinDetailBinding(root: View) : ViewsBinding(root) {
    val mTitleLayout: CommTitleLayout = find(R.id.mTitleLayout)
    val mProjectLayout: CommLeftAndRightTextLayout = find(R.id.mProjectLayout)
    val mBulletinNoLayout: CommLeftAndRightTextLayout = find(R.id.mBulletinNoLayout)
    val mReporterLayout: CommLeftAndRightTextLayout = find(R.id.mReporterLayout)
    val mCategoryLayout: CommLeftAndRightTextLayout = find(R.id.mCategoryLayout)
    val mEventNameLayout: CommLeftAndRightTextLayout = find(R.id.mEventNameLayout)
    val mCategoryRemarkLayout: CommLeftAndRightTextLayout = find(R.id.mCategoryRemarkLayout)
    val mAvatarView: KQUserPortraitWidget = find(R.id.mAvatarView)
    val mTvReporterName: TextView = find(R.id.mTvReporterName)
    val mTvType: TextView = find(R.id.mTvType)
    val mRvMainSend: RecyclerView = find(R.id.mRvMainSend)
    val mRvCopySend: RecyclerView = find(R.id.mRvCopySend)
    val mRvDynamic: RecyclerView = find(R.id.mRvDynamic)
    val mRvReply: RecyclerView = find(R.id.mRvReply)
    /**
     * This property and the next read ids that differ from their names: the update and close texts
     * of the detail layout.
     */
    val mTvAddDynamic: TextView = find(R.id.txt_update_info_bulletin_detail)
    val mTvFinishReport: TextView = find(R.id.txt_close_info_bulletin_detail)
    val mTvHasDone: TextView = find(R.id.mTvHasDone)
    /**
     * Typed as plain View, so any container class fits.
     */
    val mLLWrittenCloseReport: View = find(R.id.mLLWrittenCloseReport)
}
