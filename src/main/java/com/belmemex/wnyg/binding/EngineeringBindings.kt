/*
 * Holds the views of the equipment-problem marking screen as a ViewsBinding, each found by id
 * while the object is built. The problem-type, defect tag, description and remark rows are grouped
 * in a nested Problem holder.
 */
package com.belmemex.wnyg.binding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.taltatix.baseui.widget.CommLeftAndRightTextLayout
import com.taltatix.baseui.widget.CommTitleLayout
import com.taltatix.baseui.widget.WorkOrderApplyInputWidget
import com.zhy.view.flowlayout.TagFlowLayout

/** activity_mark_equipment_problem (MarkEquipmentProblemActivity). */
class MarkEquipmentProblemBinding(root: View) : ViewsBinding(root) {
    val mEquipmentScanItem: CommTitleLayout = find(R.id.mEquipmentScanItem)
    val mEquipmentNameItem: CommLeftAndRightTextLayout = find(R.id.mEquipmentNameItem)
    val mEquipmentAddressItem: CommLeftAndRightTextLayout = find(R.id.mEquipmentAddressItem)
    val mDealUserItem: CommLeftAndRightTextLayout = find(R.id.mDealUserItem)
    val mRvCheckRecord: RecyclerView = find(R.id.mRvCheckRecord)
    val mLLMarkProblemLayout: View = find(R.id.mLLMarkProblemLayout)
    val mTvSubmit: TextView = find(R.id.commit)
    /**
     * Problem is given the whole root rather than an included subtree, so its lookups see the
     * entire screen and take the first view with each id.
     */
    val mIncludeProblem = Problem(root)

    /** The problem marking rows. */
    class Problem(root: View) {
        val mProblemTypeLayout: View = root.findViewById(R.id.mProblemTypeLayout)
        val mTvProblemType: TextView = root.findViewById(R.id.mTvProblemType)
        val mDefectTagLayout: TagFlowLayout = root.findViewById(R.id.mDefectTagLayout)
        val mTvDefectDesc: TextView = root.findViewById(R.id.mTvDefectDesc)
        val mRemarkInput: WorkOrderApplyInputWidget = root.findViewById(R.id.mRemarkInput)
    }
}
