/*
 * Renders the chosen area path as a list of rows. The first row hides idSmallV and the last row
 * hides idSmallU. Rows whose name contains "请选择", the placeholders appended by
 * ChooseAddressViewModel.selectArea, get their own background.
 */
package com.taltatix.baseui.widget.address

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.entity.response.AreaBean
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.DrawableRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds

class AreaSelectAdapter : BaseQuickAdapter<AreaBean, BaseViewHolder>(LayoutIds.frameworkLayoutAreaSelectItem) {
    override fun convert(holder: BaseViewHolder, item: AreaBean) {
        val dataPos = holder.adapterPosition

        // A path with a single row hides both views, because position 0 is also itemCount - 1.
        holder.setGone(ResourceIds.idSmallV, dataPos == 0)
        holder.setGone(ResourceIds.idSmallU, dataPos == itemCount - 1)

        holder.setText(ResourceIds.idSmallN1, item.name)
        // 待选择的占位项使用单独的背景
        if (item.name?.contains("请选择") == true) {
            holder.setBackgroundResource(ResourceIds.idSmallK, DrawableRes.bgRequireSelect)
        } else {
            holder.setBackgroundResource(ResourceIds.idSmallK, DrawableRes.bgNormal)
        }
        // selectArea clears selected on the bean it stores and sets it on the placeholder it
        // appends, so within the path only the placeholder gets colorSelected.
        if (item.selected) {
            holder.setTextColor(ResourceIds.idSmallN1, ContextCompat.getColor(context, ColorRes.colorSelected))
        } else {
            holder.setTextColor(ResourceIds.idSmallN1, ContextCompat.getColor(context, ColorRes.colorDefault))
        }
    }
}
