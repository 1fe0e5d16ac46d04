/*
 * Shows each NameAndValueBean's name as one text row. The adapter copies the given list with
 * toMutableList, so later adapter edits change the copy, not the caller's list.
 */
package com.taltatix.baseui.widget

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.AbstractSingleTextBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * @Desc: 名字adapter
 */
class SimpleNameAdapter(list: List<NameAndValueBean>) :
    BaseQuickAdapter<NameAndValueBean, BaseDataBindingHolder<AbstractSingleTextBinding>>(LayoutIds.itemSimpleName, list.toMutableList()) {
    override fun convert(holder: BaseDataBindingHolder<AbstractSingleTextBinding>, item: NameAndValueBean) {
        holder.dataBinding?.run {
            label.text = item.name
        }
    }
}
