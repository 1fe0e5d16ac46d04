/*
 * Shows statistics grouped by date range. Each group row has a header with the start and end dates
 * and their weekdays, plus a nested list built from the group's entries. The type string is passed
 * unchanged to every nested TaskStatisticAdapter. A tap on a nested row is forwarded to the
 * callback given at construction.
 */
package com.taltatix.quality.feature.report.statistics

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.binding.RecyclerHeaderBinding
import com.taltatix.quality.entity.response.QualityTaskFinishedStatisticBean
import com.taltatix.quality.entity.response.QualityTaskFinishedStatisticGroupResponse

class TaskStatisticGroupAdapter(
    val type: String,
    private val onChildItemClickAction: (entity: QualityTaskFinishedStatisticBean) -> Unit,
) : BaseQuickAdapter<QualityTaskFinishedStatisticGroupResponse, BaseDataBindingHolder<RecyclerHeaderBinding>>(
    LayoutIds.itemTaskStatisticGroup,
) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<RecyclerHeaderBinding>, item: QualityTaskFinishedStatisticGroupResponse) {
        holder.dataBinding?.apply {

            headerText.text = "${item.startDate}(${item.startWeekDay}) ~ ${item.endDate}(${item.endWeekDay})"

            recyclerList.apply {
                // A new layout manager and a new child adapter are created each time a group row
                // is bound. A null entry list gives an empty nested list.
                layoutManager = LinearLayoutManager(context)
                adapter = TaskStatisticAdapter(type, item.entry?: arrayListOf()).apply {
                    setOnItemClickListener { baseAdapter, view, i ->
                        handleItemClick(this, baseAdapter, view, i)
                    }
                }
            }

        }
    }

    private fun handleItemClick(mAdapter: TaskStatisticAdapter, baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The position comes from the nested adapter's listener, so it indexes that adapter's
        // data, not the group list.
        val item = mAdapter.data[i]
        // 子项回调
        onChildItemClickAction.invoke(item)

    }

}
