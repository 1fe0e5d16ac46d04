/*
 * Binds each task track entry to a row of item_task_track and shapes the connecting dividers so
 * the rows read as one timeline. Row position decides the styling: the first row loses its top
 * divider and has its middle divider marked selected. The last row loses its bottom divider. With
 * three entries, row 1 keeps both dividers; with a single entry, both are hidden and the divider
 * is selected.
 */
package com.belmemex.wnyg.main.service.check.track

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.TaskTrackBinding
import com.belmemex.wnyg.entity.response.TaskTrackResponse

class TaskTrackAdapter(list: MutableList<TaskTrackResponse>) :
    BaseQuickAdapter<TaskTrackResponse, BaseDataBindingHolder<TaskTrackBinding>>(R.layout.item_task_track, list) {
    override fun convert(holder: BaseDataBindingHolder<TaskTrackBinding>, item: TaskTrackResponse) {
        val binding = holder.dataBinding
        binding?.run {
            setTaskTrack(item)
            val layoutPosition = holder.layoutPosition
            // Both branches set every property, because recycled holders keep whatever an earlier
            // row left there.
            if (layoutPosition == 0) {
                dividerTop.visibility = View.GONE
                divider.isSelected = true
            } else {
                dividerTop.visibility = View.VISIBLE
                divider.isSelected = false
            }
            // Compares against the adapter's current list size, so the last row is only correct if
            // the list is not changed without a rebind.
            if (layoutPosition == data.size - 1) {
                dividerBottom.visibility = View.GONE
            } else {
                dividerBottom.visibility = View.VISIBLE
            }
        }
    }
}
