/*
 * Binds one department row with its selected icon, which is hidden in single-choice mode, and a
 * next-level entry shown only when the department has children. That entry is dimmed once every
 * child department is chosen. Payload 1 redraws just the icon.
 */
package com.taltatix.baseui.comm.dept.adapter

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.baseui.binding.IconTextBinding2

/**
 * 此部门列表
 */
class AppDeptListAdapter(
    // 是否是单选模式
    private val isSingleChoose: Boolean
) : BaseQuickAdapter<ContactListBean, BaseDataBindingHolder<IconTextBinding2>>(LayoutIds.deptList) {

    /**
     * Taps on the next-level entry arrive through the child click listener; a tap elsewhere on the
     * row goes to the item click listener.
     */
    init {
        addChildClickViewIds(
            ResourceIds.nextLevel
        )
    }

    override fun convert(
        holder: BaseDataBindingHolder<IconTextBinding2>,
        item: ContactListBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            when (payload) {
                1 -> {
                    // Only the icon changes on this refresh, so the dimming of the next-level
                    // entry is updated only by a full rebind.
                    holder.dataBinding?.iconView?.isSelected = item.isChoose
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<IconTextBinding2>,
        item: ContactListBean
    
    ) {
        holder.dataBinding?.run {
            titleText.text = item.name // 部门名称
            iconView.isSelected = item.isChoose // 是否选中

            iconView.isVisible = !isSingleChoose

            // 有子部门时才显示下级入口
            subtitleText.isVisible = !item.children.isNullOrEmpty()

            val childChooseCount = item.getChildChooseCount() // 选中
            val childDeptCount = item.getChildDeptCount() // 全部

            // The entry is dimmed only when there are children and all are chosen. For example, 3
            // of 3 gives 0.5, 2 of 3 gives 1, and 0 chosen or no children gives 1.
            if (childDeptCount == 0 || childChooseCount == 0) {
                subtitleText.alpha = 1f
            } else {
                if (childChooseCount == childDeptCount) {
                    // 全部选中时下级入口半透明
                    subtitleText.alpha = 0.5f
                } else {
                    subtitleText.alpha = 1f
                }
            }
        }
    }
}
