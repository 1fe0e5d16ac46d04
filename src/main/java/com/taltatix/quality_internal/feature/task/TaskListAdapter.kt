/*
 * Binds task items into cards showing the task number, plan, project, community, lines, scores and
 * dates, plus a status badge. The badge label and color, and which progress, date and done views
 * are visible, all follow the taskStatus code. The score group shows only when
 * ScoreFormatter.isActiveStatus accepts the item's planType. The isDetail flag affects only
 * whether completed tasks keep their end date visible. Tapping the task number passes its text to
 * AppStringUtils.copy.
 */
package com.taltatix.quality_internal.feature.task

import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.baseui.utils.AppStringUtils
import com.taltatix.quality_internal.QualityInternalColorRes
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.binding.FormDetailBinding
import com.taltatix.quality_internal.config.ScoreFormatter
import com.taltatix.quality_internal.entity.response.QualityInternalTaskListBean
import com.pelmeza.basecore.ext.setBackgroundColorWithRadius
import com.pelmeza.basecore.ext.textOf
import app.ui.helper.setSafeClickListener

class TaskListAdapter(
    private val isDetail: Boolean
) : BaseQuickAdapter<QualityInternalTaskListBean, BaseDataBindingHolder<FormDetailBinding>>(
    layoutResId = QualityInternalLayoutRes.item_quality_internal_task_list
) {

    override fun convert(
        holder: BaseDataBindingHolder<FormDetailBinding>,
        item: QualityInternalTaskListBean
    ) {
        holder.dataBinding?.let { dataBinding ->
            val showGroup = ScoreFormatter.isActiveStatus(item.planType)
            // This is set on every bind in both directions, so a recycled holder does not keep the
            // previous item's state.
            dataBinding.mScoreGroup.isVisible = showGroup
            dataBinding.mTvTaskCode.text = item.taskNo
            dataBinding.rowFive.setRightText(item.planName)
            dataBinding.rowSix.setRightText(item.projectName)
            dataBinding.rowOne.setRightText(item.communityName)
            dataBinding.rowFour.setRightText(item.lineNames)
            // A null score is formatted as an empty string, and the 分 suffix is appended whatever
            // the result.
            dataBinding.rowNine.setRightText(ScoreFormatter.formatScore(item.score ?: "") + "分")
            dataBinding.rowSeven.setRightText(ScoreFormatter.formatScore(item.winScore ?: "") + "分")
            // The rate goes through the two-argument formatter with 2 as the extra argument and
            // gets a % suffix instead of 分.
            dataBinding.rowEight.setRightText(ScoreFormatter.formatScore(item.scoreRate ?: "", 2) + "%")
            dataBinding.mClEndDate.setRightText(item.endAt)
            dataBinding.mClFinishDate.setRightText(item.finishAt)
            // The views are first reset to a common state, and each status then turns on only what
            // it needs. This way a recycled holder keeps nothing from its previous status. A null
            // or unknown code gets the reset and an empty label.
            (item.taskStatus ?: "").let { status ->
                dataBinding.mTvTaskProgress.isGone = true
                // The done flag and finish date start hidden and the end date starts shown; only
                // the completed status reverses this.
                dataBinding.mDoneFlag.isGone = true
                dataBinding.mClEndDate.isVisible = true
                dataBinding.mClFinishDate.isGone = true
                // Status codes: 1 not started, 2 in progress, 3 done, 4 overdue, 5 terminated
                when (status) {
                    "1" -> {
                        dataBinding.labelThree.text = "未开始"
                        dataBinding.mLLTaskStatus.setBackgroundColorWithRadius(
                            ContextCompat.getColor(context, QualityInternalColorRes.bg_quality_internal_task_status_not_start),
                            10f
                        )
                    }
                    "2" -> {
                        dataBinding.labelThree.text = "进行中"
                        // Progress text appears only for in-progress tasks; every other status
                        // leaves it hidden from the reset.
                        dataBinding.mTvTaskProgress.isVisible = true
                        dataBinding.mTvTaskProgress.text = item.progressShow()
                        dataBinding.mLLTaskStatus.setBackgroundColorWithRadius(
                            ContextCompat.getColor(context, QualityInternalColorRes.bg_quality_internal_task_status_in_progress),
                            10f
                        )
                    }
                    "3" -> {
                        dataBinding.labelThree.text = "已完成"
                        // A completed task shows its end date only in detail mode, but it always
                        // shows the finish date and done flag.
                        dataBinding.mClEndDate.isVisible = isDetail
                        dataBinding.mClFinishDate.isVisible = true
                        dataBinding.mDoneFlag.isVisible = true
                        dataBinding.mLLTaskStatus.setBackgroundColorWithRadius(
                            ContextCompat.getColor(context, QualityInternalColorRes.bg_quality_internal_task_status_done),
                            10f
                        )
                    }
                    "4" -> {
                        dataBinding.labelThree.text = "已逾期"
                        dataBinding.mLLTaskStatus.setBackgroundColorWithRadius(
                            ContextCompat.getColor(context, QualityInternalColorRes.bg_quality_internal_task_status_overdue),
                            10f
                        )
                    }
                    "5" -> {
                        // A terminated task reuses the overdue background color, so the two differ
                        // only by label.
                        dataBinding.labelThree.text = "已终止"
                        dataBinding.mLLTaskStatus.setBackgroundColorWithRadius(
                            ContextCompat.getColor(context, QualityInternalColorRes.bg_quality_internal_task_status_overdue),
                            10f
                        )
                    }
                    else -> dataBinding.labelThree.text = ""
                }
            }

            // The listener is set again on every bind and reads the view's current text when
            // tapped, so it copies whatever task number the holder shows at that moment.
            dataBinding.mTvTaskCode.setSafeClickListener {
                val label = textOf(dataBinding.mTvTaskCode)
                // An empty task number is not copied.
                if (!TextUtils.isEmpty(label)){
                    AppStringUtils.copy(context, label)
                }
            }

        }

    }
}
