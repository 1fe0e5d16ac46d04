/*
 * Binds each quality task into the info-rows layout in three stages. First the task status string
 * picks a label, a rounded badge color and which of the progress text, done flag, end-date row and
 * finish-date row are visible. Then fixed rows are filled with the plan, project, community, line,
 * scores, problem rate and dates. Last, the task number gets a copy-to-clipboard tap handler.
 */
package com.taltatix.quality.feature.list

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.helper.setSafeClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.baseui.utils.AppStringUtils
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityColors
import com.taltatix.quality.binding.InfoRowsBinding
import com.taltatix.quality.entity.response.QualityTaskListBean
import com.taltatix.quality.provider.NumberFormatter
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.ext.setBackgroundColorWithRadius
import com.pelmeza.basecore.util.StringFormatter

/**
 * isDetail only matters for completed tasks, where it decides whether the end-date row stays next
 * to the finish date; it defaults to false.
 */
class QualityTaskAdapter(private val isDetail: Boolean = false) : BaseQuickAdapter<QualityTaskListBean, BaseDataBindingHolder<InfoRowsBinding>>(LayoutIds.infoRows) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<InfoRowsBinding>, item: QualityTaskListBean) {
        holder.dataBinding?.run {
            item.taskStatus?.run {
                // Holders are recycled, so the shared visibility state is reset before the branch
                // below; each branch then turns on only what its status needs, and a holder that
                // last showed a completed task does not keep its done flag.
                mTvTaskProgress.isVisible = false
                mDoneFlag.isVisible = false
                mClEndDate.isVisible = true
                mClFinishDate.isVisible = false
                when (this) {
                    "1" -> {
                        statusText.text = "未开始"

                        mLLTaskStatus.setBackgroundColorWithRadius(ContextCompat.getColor(context, QualityColors.statusNotStarted), 10f)
                    }

                    "2" -> {
                        statusText.text = "进行中"
                        // Only the "2" branch shows progress, using the text built by
                        // progressShow().
                        mTvTaskProgress.isVisible = true
                        mTvTaskProgress.text = item.progressShow()
                        mLLTaskStatus.setBackgroundColorWithRadius(ContextCompat.getColor(context, QualityColors.statusInProgress), 10f)
                    }

                    "3" -> {
                        statusText.text = "已完成"
                        // With isDetail false a completed task shows only its finish date; with
                        // true it shows both end and finish dates.
                        mClEndDate.isVisible = isDetail
                        mClFinishDate.isVisible = true
                        mDoneFlag.isVisible = true
                        mLLTaskStatus.setBackgroundColorWithRadius(ContextCompat.getColor(context, QualityColors.statusCompleted), 10f)
                    }

                    "4" -> {
                        statusText.text = "已逾期"
                        mLLTaskStatus.setBackgroundColorWithRadius(ContextCompat.getColor(context, QualityColors.statusOverdue), 10f)
                    }
                    else -> {}
                }
            }
            mTvTaskCode.text = item.taskNo
            sixthRow.setRightText(item.planName)
            seventhRow.setRightText(item.projectName)
            firstRow.setRightText(item.communityName)
            fifthRow.setRightText(item.lineName)
            // Null scores fall back to "0" before formatting, so a task without a score still
            // shows a formatted zero with the points suffix.
            tenthRow.setRightText(NumberFormatter.format(item.score ?: "0") + "分")
            eighthRow.setRightText(NumberFormatter.format(item.winScore ?: "0") + "分")
            ninthRow.setRightText(NumberFormatter.format(item.scoreRate ?: "0") + "%")
            mClEndDate.setRightText(item.endAt)
            mClFinishDate.setRightText(item.finishAt)
            // The problem rate goes through the price formatter with a "0.00" fallback and gets a
            // percent sign.
            thirdRow.setRightText(StringFormatter.formatPrice(item.problemRate ?: "0.00") + "%")
            // The score rows are grouped and shown only when isFj is true.
            mScoreGroup.isVisible = item.isFj
            // Tapping the task number copies it to the clipboard
            mTvTaskCode.setSafeClickListener {
                // The text is read when the tap happens, not at bind time, so the copy always
                // matches what the row currently shows; empty text is not copied.
                val trimText = mTvTaskCode.textString()
                if (!TextUtils.isEmpty(trimText)) {
                    AppStringUtils.copy(context, trimText)
                }
            }
        }
    }
}
