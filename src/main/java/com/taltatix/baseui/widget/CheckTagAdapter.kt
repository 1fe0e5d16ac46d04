/*
 * Binds each NameAndValueBean to a single-text tag item. The view is marked selected from the
 * bean's checkState, and its padding depends on the name's length so that one- and two-character
 * tags are drawn wider.
 */
package com.taltatix.baseui.widget

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.SingleTextBinding4
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * @Desc: 可选中的标签列表，短名称使用更宽的左右内边距
 */
class CheckTagAdapter(list: MutableList<NameAndValueBean>) :
    BaseQuickAdapter<NameAndValueBean, BaseDataBindingHolder<SingleTextBinding4>>(LayoutIds.itemCheckTag, list) {


    override fun convert(holder: BaseDataBindingHolder<SingleTextBinding4>, item: NameAndValueBean) {
        holder.dataBinding?.run {
            this.textView.isSelected = item.checkState

            // A null name counts as length 0 and gets the wide padding. For example, "AB" gets
            // 15dp left and right, while "ABC" gets 9dp; both get 5dp top and bottom.
            if ((item.name ?: "").length <= 2) {
                val paddingHorizontal = SizeUtils.dp2px(15f)
                val paddingVertical = SizeUtils.dp2px(5f)
                this.textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            } else {
                val paddingHorizontal = SizeUtils.dp2px(9f)
                val paddingVertical = SizeUtils.dp2px(5f)
                this.textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            }
            this.textView.text = item.name
        }
    }
}
