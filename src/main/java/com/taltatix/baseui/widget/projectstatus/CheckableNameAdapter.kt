/*
 * Renders each NameAndValueBean as a one-line text row whose colour follows checkState. The
 * adapter starts with no items, so rows appear only once data is supplied to it.
 */
package com.taltatix.baseui.widget.projectstatus

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.TextBase

class CheckableNameAdapter : BaseQuickAdapter<NameAndValueBean, BaseDataBindingHolder<TextBase>>(LayoutIds.itemCheckableName) {

    override fun convert(holder: BaseDataBindingHolder<TextBase>, item: NameAndValueBean) {
        val bind = holder.dataBinding
        // Without a data binding on the holder, the row keeps whatever its layout shows.
        if (bind != null) {
            bind.text.text = item.name

            if (item.checkState) {
                bind.text.setTextColor(ContextCompat.getColor(context, ColorRes.checkedName))
            } else {
                bind.text.setTextColor(ContextCompat.getColor(context, ColorRes.uncheckedName))
            }
        }
    }
}
