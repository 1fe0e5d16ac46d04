/*
 * Binds each tree item to a one-cell text row that shows only the first character of its display
 * name, and reports taps on the item layout to the owner as child clicks.
 */
package com.taltatix.baseui.comm.tree.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.BaseTreeBean
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.LinearTextBase

class BaseTreeChooseSimpleNameAdapter : BaseQuickAdapter<BaseTreeBean, BaseDataBindingHolder<LinearTextBase>>(LayoutIds.item_base_tree_choose_simple_name) {

    init {
        addChildClickViewIds(com.pelmeza.baseui.ResourceIds.mItemLayout)
    }

    override fun convert(holder: BaseDataBindingHolder<LinearTextBase>, item: BaseTreeBean) {
        holder.dataBinding?.let { binding ->
            item.nameShow().let { name ->
                if (!TextUtils.isEmpty(name)) {
                    // The emptiness check guards subSequence, which would throw on an empty name.
                    // An empty name clears the text instead.
                    binding.text.text = name.subSequence(0, 1)
                } else binding.text.text = ""
            }
        }
    }
}
