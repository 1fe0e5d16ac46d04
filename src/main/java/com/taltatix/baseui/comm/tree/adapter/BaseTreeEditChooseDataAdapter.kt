/*
 * Lists chosen tree items by display name, each row with a remove control whose taps reach the
 * owner as child clicks. The edit dialog uses these clicks to drop entries from a selection.
 */
package com.taltatix.baseui.comm.tree.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.BaseTreeBean
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.TwoTextBinding3

class BaseTreeEditChooseDataAdapter : BaseQuickAdapter<BaseTreeBean, BaseDataBindingHolder<TwoTextBinding3>>(LayoutIds.item_base_tree_edit_choose_data) {

    init {
        addChildClickViewIds(com.pelmeza.baseui.ResourceIds.mRemoveView)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<TwoTextBinding3>, item: BaseTreeBean) {
        holder.dataBinding?.apply {
            rightText.text = item.nameShow()
        }
    }

}
