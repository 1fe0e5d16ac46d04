/*
 * Binds each order status to a row whose root view is a text view, setting its text to the name
 * and its selected state to the checked flag.
 */
package com.belmemex.wnyg.main.service.order.freedelivery

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.OrderStatusData

class OrderStatusAdapter : BaseQuickAdapter<OrderStatusData, BaseViewHolder>(R.layout.recycle_item_order_status) {

    override fun convert(holder: BaseViewHolder, item: OrderStatusData) {
        (holder.itemView as AppCompatTextView).text = item.name
        holder.itemView.isSelected = item.checked
    }
}
