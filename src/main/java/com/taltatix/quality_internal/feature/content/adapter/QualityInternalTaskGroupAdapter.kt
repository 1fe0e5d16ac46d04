/*
 * Renders each QualityInternalTaskFormBean as a collapsible group: a lineName caption, an arrow
 * icon whose rotation follows isOpen, and a nested list of its localFilterTaskPoints. Tapping a
 * nested entry passes that entry to the constructor callback. Taps on photoLayout go to the owner
 * as child clicks so it can toggle isOpen. A payload of 1 re-applies only the open state, so a
 * toggle does not rebuild the nested list.
 */
package com.taltatix.quality_internal.feature.content.adapter

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality_internal.QualityInternalColorRes
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.ViewResIds
import com.taltatix.quality_internal.binding.ActionListBindingBase
import com.taltatix.quality_internal.entity.response.QualityInternalTaskFormBean
import com.taltatix.quality_internal.entity.response.QualityInternalTaskLineFormBean
import com.fondesa.recyclerviewdivider.dividerBuilder

class QualityInternalTaskGroupAdapter(val act: Activity,
    // 点击子项
    private val onChildItemClickAction: (
        //选中某个form
        target: QualityInternalTaskLineFormBean
    ) -> Unit) :
    BaseQuickAdapter<QualityInternalTaskFormBean, BaseDataBindingHolder<ActionListBindingBase>>
        (QualityInternalLayoutRes.item_task_form_group) {
    init {
        // Registers photoLayout for child-click dispatch; without it, the owner's
        // OnItemChildClickListener never hears about taps on that view.
        addChildClickViewIds(ViewResIds.photoLayout)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ActionListBindingBase>,
        item: QualityInternalTaskFormBean
    ) {
        val binding = holder.dataBinding ?: return

        // Open groups show the nested list with the icon at 0 degrees; closed groups remove the
        // list with GONE and turn the icon 180 degrees.
        binding.mRecyclerView.visibility = if (item.isOpen) View.VISIBLE else View.GONE
        if (item.isOpen) binding.iconImage.rotation = 0f else binding.iconImage.rotation =
            180f

        // 子项
        binding.mRecyclerView.layoutManager = LinearLayoutManager(binding.mRecyclerView.context)
        val itemDecoration = act.dividerBuilder().size(1, 1)
            .colorRes(QualityInternalColorRes.divider_line)
            .build()
        // The holder's RecyclerView is reused across binds, so a divider is added only if it has
        // none yet; otherwise every rebind would stack one more divider.
        if (binding.mRecyclerView.itemDecorationCount == 0) itemDecoration.addTo(binding.mRecyclerView)
        val adapter = QualityInternalTaskLineAdapter()
        binding.mRecyclerView.adapter = adapter
        //子项点击事件
        adapter.setOnItemClickListener { _, _, position ->
            val typeBean = adapter.data[position]
            onChildItemClickAction(typeBean)
        }
        adapter.setList(item.localFilterTaskPoints)
        binding.captionText.text = item.lineName
    }

    override fun convert(
        holder: BaseDataBindingHolder<ActionListBindingBase>,
        item: QualityInternalTaskFormBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Non-empty payloads update only for value 1 and ignore other values; an empty payload
        // list falls back to the full bind above.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                // 展开、折叠状态变化
                if (payload == 1){
                    val binding = holder.dataBinding ?: continue
                    binding.mRecyclerView.visibility = if (item.isOpen) View.VISIBLE else View.GONE
                    if (item.isOpen) binding.iconImage.rotation = 0f else binding.iconImage.rotation =
                        180f
                }
            }

        } else {
            // 完全刷新
            convert(holder, item)
        }

    }


}
