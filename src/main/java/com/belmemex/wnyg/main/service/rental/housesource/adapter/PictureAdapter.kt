/*
 * Shows each picture category as a radio-styled tab labelled with the bean's title and checked
 * according to the bean's flag.
 */
package com.belmemex.wnyg.main.service.rental.housesource.adapter

import android.widget.RadioButton
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.PictureBean
import com.chad.library.adapter.base.BaseQuickAdapter

class PictureAdapter(data: MutableList<PictureBean>) :
    BaseQuickAdapter<PictureBean, BaseViewHolder>(R.layout.picture_info, data) {
    override fun convert(holder: BaseViewHolder, item: PictureBean) {
        holder.setText(R.id.type,item.title)
        holder.setBackgroundResource(R.id.type,R.drawable.sel_tab_pic)
        // The checked state is set again on every bind, so moving the selection means changing
        // item.checked and refreshing the rows.
        holder.getView<RadioButton>(R.id.type).isChecked=item.checked
    }
}
