/*
 * Binds each NameAndValueBean to a single-text row in the popup choice list, showing its name and
 * colouring it by checkState. The adapter works on its own mutable copy of the constructor list.
 */
package com.taltatix.baseui.widget.popup

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.SingleTextBinding3

class ChoiceAdapter(mDatas: List<NameAndValueBean>) : BaseQuickAdapter<NameAndValueBean, BaseDataBindingHolder<SingleTextBinding3>>(LayoutIds.itemPopupChoice, mDatas.toMutableList()) {
    private val items: List<NameAndValueBean> = mDatas

    override fun convert(holder: BaseDataBindingHolder<SingleTextBinding3>, item: NameAndValueBean) {
        val bind = holder.dataBinding
        // With no data binding on the holder, the row is left as inflated.
        if (bind != null) {
            bind.textView.text = item.name
            // checkState is set by the caller before this adapter is built (NameAndValuePopup
            // marks beans matching the selected value), so only those rows get the checked colour.
            if (item.checkState) {
                bind.textView.setTextColor(ContextCompat.getColor(context, ColorRes.popupChecked))
            } else {
                bind.textView.setTextColor(ContextCompat.getColor(context, ColorRes.popupUnchecked))
            }
        }
    }
}
