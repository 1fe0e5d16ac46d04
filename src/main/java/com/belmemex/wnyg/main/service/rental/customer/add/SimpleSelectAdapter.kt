/*
 * Binds SimpleSelectListData items into item_simple_select_list rows. Each row shows the item's
 * name and turns its check flag into the TextView's selected state, which the layout can style.
 */
package com.belmemex.wnyg.main.service.rental.customer.add

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.SimpleSelectListData

class SimpleSelectAdapter(data: MutableList<SimpleSelectListData>) :
    BaseQuickAdapter<SimpleSelectListData, BaseViewHolder>(R.layout.item_simple_select_list, data) {
    override fun convert(holder: BaseViewHolder, item: SimpleSelectListData) {
        holder.setText(R.id.tv_name, item.name)
        (holder.getView<View>(R.id.tv_name) as TextView).isSelected = item.check
    }
}
