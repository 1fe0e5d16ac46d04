/*
 * Shows each process as a title above a nested list of its task standards, creating a fresh
 * TaskStandardAdapter and LinearLayoutManager each time a row is bound. A child option click is
 * passed on to onGroupOptionClick with the process row position placed before the child position,
 * previous result and new result.
 */
package com.taltatix.quality_internal.feature.detail.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.binding.RecyclerTextBindingBase
import com.taltatix.quality_internal.entity.response.QualityInternalProcessesBean

class ProcessAdapter(
    val editable: Boolean,
    val onGroupOptionClick: ((Int,Int,  Boolean?, Boolean) ->Unit)
) :
    BaseQuickAdapter<QualityInternalProcessesBean, BaseDataBindingHolder<RecyclerTextBindingBase>>(
        QualityInternalLayoutRes.item_process
    ) {


    override fun convert(holder: BaseDataBindingHolder<RecyclerTextBindingBase>, item: QualityInternalProcessesBean) {
        holder.dataBinding?.apply {
            this.messageText.text = item.processName
            val recyclerView: RecyclerView = recyclerView
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // holder.layoutPosition is read when the child click happens, so it gives the row's
            // current position rather than the one it had at bind time.
            val adapter = TaskStandardAdapter(editable) { childPosition, lastResult, newResult ->
                onGroupOptionClick.invoke(holder.layoutPosition,childPosition,lastResult, newResult)
            }
            recyclerView.adapter = adapter
            // A null taskStandardVos is shown as an empty nested list.
            adapter.setList(
                item.taskStandardVos ?: arrayListOf()
            )
        }
    }
}
