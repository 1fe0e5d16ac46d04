/*
 * Draws a path of organization levels as a row of names. The last entry is highlighted and has no
 * arrow, and every earlier entry is drawn in the normal colour with an arrow. Taps on an entry
 * come in as child clicks.
 */
package com.taltatix.baseui.comm.dept.adapter

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.baseui.binding.IconTextBaseBinding

/**
 * 分配商机的，组织部门层级
 */
class BusinessOpportunityOrgDeptStepAdapter :
    BaseQuickAdapter<ContactListBean, BaseDataBindingHolder<IconTextBaseBinding>>(
        LayoutIds.businessOpportunityOrgDeptStep
    ) {

    init {
        addChildClickViewIds(
            ResourceIds.deptItemLayout,
        )
    }

    override fun convert(
        holder: BaseDataBindingHolder<IconTextBaseBinding>,
        item: ContactListBean
    ) {
        holder.dataBinding?.run {
            val layoutPosition = holder.layoutPosition
            // The position is measured against data.size, so with 3 entries only position 2 counts
            // as last. A row bound as last keeps that look until it is bound again.
            val lastPosition = data.size - 1
            // 如果是最后一个节点，那么后面的箭头隐藏
            val isLastSelect = (layoutPosition == lastPosition)
            iconImage.isVisible = !isLastSelect
            // 最后一个条目的字体变色
            if (isLastSelect) {
                // Both branches set the colour, so a recycled row never keeps the highlight from
                // its previous position.
                labelText.setTextColor(ContextCompat.getColor(context, ColorRes.colorHighlight))
            } else {
                labelText.setTextColor(ContextCompat.getColor(context, ColorRes.colorNormal))
            }

            labelText.text = item.name
        }
    }
}
