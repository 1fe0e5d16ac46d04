/*
 * Binds each area name into a row with alternating backgrounds: even positions are white and odd
 * positions are gray. idH is shown only for selected items.
 */
package com.taltatix.baseui.widget.address

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.entity.response.AreaBean
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds

class StripedAreaAdapter : BaseQuickAdapter<AreaBean, BaseViewHolder>(LayoutIds.layoutAreaItem) {
    override fun convert(holder: BaseViewHolder, item: AreaBean) {
        holder.setText(ResourceIds.idSmallN1, item.name)
        // 奇偶行使用不同背景色
        if(holder.adapterPosition%2 == 0){
            holder.setBackgroundColor(ResourceIds.idSmallB2, ContextCompat.getColor(context,ColorRes.colorWhite))
        }else{
            holder.setBackgroundColor(ResourceIds.idSmallB2, ContextCompat.getColor(context,ColorRes.colorGray))
        }
        holder.setVisible(ResourceIds.idH,item.selected)
    }
}
