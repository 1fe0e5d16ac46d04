/*
 * Binds one staff member's task-completion statistics per row. It fills in the name, the line, the
 * remaining days and four counts, then shows or hides parts of the row according to the type
 * string given at construction. Type "1" shows either the to-do block or the missed block,
 * depending on the remaining days. Every other type shows only the missed block.
 */
package com.taltatix.quality.feature.report.statistics

import android.text.TextUtils
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.binding.InfoRowsBinding2
import com.taltatix.quality.entity.response.QualityTaskFinishedStatisticBean

class TaskStatisticAdapter(
    val type: String,
    private val dataList: List<QualityTaskFinishedStatisticBean>,
) : BaseQuickAdapter<QualityTaskFinishedStatisticBean, BaseDataBindingHolder<InfoRowsBinding2>>(
    LayoutIds.itemTaskStatistic, dataList.toMutableList()
) {
    override fun convert(holder: BaseDataBindingHolder<InfoRowsBinding2>, item: QualityTaskFinishedStatisticBean) {
        holder.dataBinding?.apply {

            valueOne.text = item.staffName
            rowOne.setRightText(item.lineName)
            // A null remainDays shows as "-" before the day unit.
            mClRTRemainTime.setRightText("${item.remainDays ?: "-"}天")

            // Each null count shows as "-" instead of a number.
            valueFive.text = (item.taskCount?:"-").toString()
            valueTwo.text = (item.finishTaskCount?:"-").toString()
            valueFour.text = (item.unFinishTaskCount?:"-").toString()
            valueThree.text = (item.missTaskCount?:"-").toString()

            if(TextUtils.equals(type, "1")){ // visibility depends on remaining days

                // Null remainDays and null unFinishTaskCount both count as 0. For example, 2 days
                // left with 3 unfinished tasks shows the remaining-time row, while 0 unfinished
                // tasks hides it.
                mClRTRemainTime.isVisible = item.remainDays ?: 0 >= 0 && (item.unFinishTaskCount ?: 0) > 0

                mIvTimeWarningFlag.isVisible = item.remainDays ?: 0 <= (item.unFinishTaskCount ?: 0) && item.remainDays?:0 > 0

                // A negative remainDays, such as -1, shows the missed block. A null value counts
                // as 0, so it keeps the to-do block.
                if(item.remainDays ?: 0 < 0) {
                    mLLTaskTodoCount.isVisible = false
                    mLLTaskMissCount.isVisible = true
                }else{
                    mLLTaskTodoCount.isVisible = true
                    mLLTaskMissCount.isVisible = false
                }

            }else{
                mLLTaskMissCount.isVisible = true
                mIvTimeWarningFlag.isVisible = false
                mClRTRemainTime.isVisible = false
                mLLTaskTodoCount.isVisible = false
            }
            // This runs after both branches, so the warning flag ends up hidden on every row,
            // whatever the type "1" branch set.
            mIvTimeWarningFlag.isVisible = false

        }
    }
}
