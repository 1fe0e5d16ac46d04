/*
 * Binds each SimpleSelectListData to an item_two_list row: the item's name, and a checked marker
 * that follows its check flag.
 */
package com.belmemex.wnyg.main.service.rental.customer.select

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.SimpleSelectListData

class SimpleSelectAdapter(data: MutableList<SimpleSelectListData>) : BaseQuickAdapter<SimpleSelectListData,BaseViewHolder>(R.layout.item_two_list,data){

    override fun convert(holder: BaseViewHolder, item: SimpleSelectListData) {
        holder.setText(R.id.name,item.name)
        // An unticked item's marker is INVISIBLE, not GONE, so toggling never changes the row's
        // height.
        holder.setVisible(com.mobile.auth.R.id.checked,item.check)
    }

}
