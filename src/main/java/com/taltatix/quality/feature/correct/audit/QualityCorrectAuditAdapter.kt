/*
 * Binds each audit list bean to one data-bound row. The bean goes to the binding, and the status
 * label is styled from the correct status and the overdue flag. The remaining fields fill the
 * right-hand text of the labeled items. The task number view also copies its shown text to the
 * clipboard when tapped.
 */
package com.taltatix.quality.feature.correct.audit

import android.annotation.SuppressLint
import android.text.TextUtils
import app.ui.helper.setSafeClickListener
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.baseui.utils.AppStringUtils
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.binding.CorrectAuditDetailBinding
import com.taltatix.quality.entity.response.QualityCorrectAuditListBean
import com.pelmeza.basecore.ext.textString
import com.chad.library.adapter.base.BaseQuickAdapter

class QualityCorrectAuditAdapter :
    BaseQuickAdapter<QualityCorrectAuditListBean, BaseDataBindingHolder<CorrectAuditDetailBinding>>(LayoutIds.qualityItemCorrectAuditList) {

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<CorrectAuditDetailBinding>,
        item: QualityCorrectAuditListBean
    ) {
        holder.dataBinding?.apply {
            setBean(item)

            // The label's style depends on the status and the overdue flag together, so a row
            // whose bean has the same status but a different overdue value can look different.
            QualityCorrectAuditListBean.setStatusTextStyle(
                context,
                mTvStatus,
                item.correctStatus,
                item.overdue
            )

            // Copy the task number to the clipboard when it is tapped
            mTvTaskCode.setSafeClickListener {
                // The number is read from the view at tap time, so it copies whatever text the row
                // shows then, which is set just below.
                val correctTaskNo = mTvTaskCode.textString()
                // An empty task number copies nothing.
                if (!TextUtils.isEmpty(correctTaskNo)) {
                    AppStringUtils.copy(context, correctTaskNo)
                }
            }
            mTvTaskCode.text = item.correctTaskNo
            itemSix.setRightText(item.projectName)

            itemOne.setRightText(item.communityName)
            itemFive.setRightText(item.pointName)
            itemSeven.setRightText(item.standardItemText)
            itemThree.setRightText(item.endAt)
            itemFour.setRightText(item.staffName)
            itemTwo.setRightText(item.correctName)

        }
    }
}
