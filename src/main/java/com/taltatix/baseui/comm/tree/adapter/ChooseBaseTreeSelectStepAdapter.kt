/*
 * Draws the path of tree levels the user has stepped through. Every step shows its name. Steps
 * before the last show the image and the normal color, while the last step drops the image and
 * takes the current-step color.
 */
package com.taltatix.baseui.comm.tree.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.BaseTreeBean
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.ImageTextBase

class ChooseBaseTreeSelectStepAdapter : BaseQuickAdapter<BaseTreeBean, BaseDataBindingHolder<ImageTextBase>>(LayoutIds.item_choose_base_tree_select_step) {

    init {
        addChildClickViewIds(com.pelmeza.baseui.ResourceIds.mItemLayout)
    }

    override fun convert(holder: BaseDataBindingHolder<ImageTextBase>, item: BaseTreeBean) {
        holder.dataBinding?.let { binding ->
            val isLast = holder.layoutPosition == data.size - 1
            binding.imageView.visibility = if (isLast.not()) View.VISIBLE else View.GONE
            if (isLast) binding.titleText.setTextColor(ContextCompat.getColor(context, ColorRes.color_step_current)) else {
                binding.titleText.setTextColor(ContextCompat.getColor(context, ColorRes.color_step_normal))
            }
            binding.titleText.text = item.nameShow()
        }
    }
}
