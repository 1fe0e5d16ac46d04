/*
 * Renders one level of a tree as a list. Each row shows the item's name, a next-level control when
 * the item has children, and a selection mark that is hidden in single-choose mode. Full binds go
 * through the two-argument convert. A payload of 1 re-binds only the selection mark, so toggling a
 * choice does not redraw the whole row. Taps on the row layout reach the owner as child clicks.
 */
package com.taltatix.baseui.comm.tree.adapter

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.BaseTreeBean
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.baseui.binding.ImageTextBinding

class BaseTreeLevelListAdapter(private val isSingleChoose: Boolean) : BaseQuickAdapter<BaseTreeBean, BaseDataBindingHolder<ImageTextBinding>>(LayoutIds.item_base_tree_level_list) {

    init {
        addChildClickViewIds(ResourceIds.mLevelItemLayout)
    }

    override fun convert(holder: BaseDataBindingHolder<ImageTextBinding>, item: BaseTreeBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // This runs after the base call, and any payload other than 1 leaves the row as it is.
        payloads.forEach { payload ->
            //payload 1：只刷新选中状态
            when (payload) {
                1 -> {
                    holder.dataBinding?.imageView?.isSelected = item.isChoose
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ImageTextBinding>, item: BaseTreeBean) {
        holder.dataBinding?.apply {
            firstTextView.text = item.nameShow()
            secondTextView.visibility = if (item.treeChildList().isNullOrEmpty()) View.GONE else View.VISIBLE
            imageView.isSelected = item.isChoose
            if (isSingleChoose) imageView.visibility = View.GONE else imageView.visibility = View.VISIBLE

            //子级已全部选择时下一级按钮半透明
            val childChooseCount = item.getChildChooseCount()
            val childDeptCount = item.getChildDeptCount()
            // Dims the next-level control when every child is chosen: 3 chosen of 3 gives 0.5.
            // With 2 of 3 chosen, or when either count is zero, the control stays opaque.
            if (childDeptCount != 0 && childChooseCount != 0) {
                if (childChooseCount == childDeptCount) secondTextView.alpha =
                    0.5F else secondTextView.alpha = 1F
            } else secondTextView.alpha = 1F
        }
    }
}
