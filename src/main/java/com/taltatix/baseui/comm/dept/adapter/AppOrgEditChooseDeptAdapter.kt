/*
 * Lists candidate parent departments by name for editing a department, and clicks on the row
 * layout come in as child clicks.
 */
package com.taltatix.baseui.comm.dept.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.baseui.binding.TextPairBase

/**
 * 用于编辑部门 上级部门选择
 */
class AppOrgEditChooseDeptAdapter :
    BaseQuickAdapter<ContactListBean, BaseDataBindingHolder<TextPairBase>>(LayoutIds.orgEditChooseDept) {

    init {
        // Row taps are delivered through the child click listener for this layout id, not through
        // the item click listener.
        addChildClickViewIds(
            ResourceIds.editDeptItemLayout
        )
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<TextPairBase>,
        item: ContactListBean
    
    ) {
        holder.dataBinding?.run {
            // Only the second text is set, so any other text in the layout keeps whatever the
            // layout gives it.
            textSecond.text = item.name
        }
    }
}
