/*
 * Binds each order summary row with buyer name and mobile, order id, SKU names, formatted order
 * time, total price and a status badge. The badge text comes from item.state, and its look comes
 * from the level of the LevelListDrawable set as the background of txt_order_des. If that view has
 * any other background, the cast fails.
 */
package com.belmemex.wnyg.main.service.order

import android.graphics.Color
import android.graphics.drawable.LevelListDrawable
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.utils.TimeUtils
import java.util.Date
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.OrderListResponse
import com.chad.library.adapter.base.BaseQuickAdapter

class OrderListAdapter(data: MutableList<OrderListResponse.Data.Order>) :
    BaseQuickAdapter<OrderListResponse.Data.Order, BaseViewHolder>(R.layout.rv_order_list_item, data) {

    /**
     * 订单状态(10=待付款、20=待发货、30=已发货、22=退货/退款、23=待自提、99=已完成)
     */
    override fun convert(holder: BaseViewHolder, item: OrderListResponse.Data.Order) {
        holder.setText(R.id.txt_dan_info, "${item.name}  ${item.mobile}")
        holder.setText(R.id.txt_order_number, "${item.orderId}")
        // Items with SKU names A and B show "A/B"; an order with no items shows an empty string.
        holder.setText(R.id.txt_goods_name, item.items.map { it.skuName }.joinToString("/"))
        // orderTime is read by Date as epoch milliseconds.
        holder.setText(R.id.txt_order_time, TimeUtils.formatTime(Date(item.orderTime), TimeUtils.DATE_TIME_PATTERN))
        holder.setText(R.id.txt_total_price, "¥ ${item.totalPrice}")

        val textView = holder.getView<TextView>(R.id.txt_order_des)
        val background = textView.background as LevelListDrawable
        // The colour is reset to white on every bind because a recycled row may still carry state
        // 30's green; only state 30 overrides it.
        holder.setTextColor(R.id.txt_order_des, Color.WHITE)
        // A state code not listed below keeps the badge text and level from the row's previous
        // bind.
        when(item.state){
            10 -> {
                holder.setText(R.id.txt_order_des,"待付款")
                background.level = 0
            }
            20 -> {
                holder.setText(R.id.txt_order_des,"待发货")
                background.level = 0
            }
            30 -> {
                holder.setTextColor(R.id.txt_order_des, Color.parseColor("#51C1AC"))
                holder.setText(R.id.txt_order_des,"已发货")
                background.level = 1
            }
            99 -> {
                holder.setText(R.id.txt_order_des,"已完成")
                background.level = 3
            }
            22 -> {
                holder.setText(R.id.txt_order_des,"退货/退款")
                background.level = 3
            }
            23 ->{
                holder.setText(R.id.txt_order_des,"待自提")
                background.level = 2
            }
        }
    }

}
