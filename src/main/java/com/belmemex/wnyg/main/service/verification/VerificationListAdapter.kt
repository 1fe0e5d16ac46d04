/*
 * Binds each VerificationListResponse to an order row showing buyer name and phone, order id,
 * order time and paid price. The free-delivery tag is shown only when isFreeDelivery is 1. hxState
 * chooses the status label and colors: 1 shows the pending text in red1 on the label, amount and
 * orderY, while any other value shows the verified text in gray5.
 */
package com.belmemex.wnyg.main.service.verification

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.VerificationListResponse
import com.chad.library.adapter.base.BaseQuickAdapter

class VerificationListAdapter(data: MutableList<VerificationListResponse>) :
    BaseQuickAdapter<VerificationListResponse, BaseViewHolder>(R.layout.item_order, data) {
    override fun convert(holder: BaseViewHolder, item: VerificationListResponse) {
        holder.setText(R.id.orderUser, "${item.userName}  ${item.phone}")
            .setText(R.id.orderNo, "订单号: " + item.orderId)
            .setText(R.id.orderTime, "下单时间: " + item.orderTimeStr)
            .setText(R.id.orderAmount, item.orderPayPrice)
        val orderAddReduceService = holder.getView<TextView>(R.id.orderAddReduceService)
        holder.setVisible(R.id.freeDeliveryTag, item.isFreeDelivery == 1)
        // Both branches set the label text and all three colors, so a recycled holder never keeps
        // the previous row's styling.
        if (item.hxState == 1) {
            orderAddReduceService.text = "待核销"
            holder.setTextColor(R.id.orderAmount, ContextCompat.getColor(context, R.color.red1))
            holder.setTextColor(R.id.orderY, ContextCompat.getColor(context, R.color.red1))
            orderAddReduceService.setTextColor(ContextCompat.getColor(context, R.color.red1))
        } else {
            orderAddReduceService.text = "已核销"
            holder.setTextColor(R.id.orderAmount, ContextCompat.getColor(context, R.color.gray5))
            holder.setTextColor(R.id.orderY, ContextCompat.getColor(context, R.color.gray5))
            orderAddReduceService.setTextColor(ContextCompat.getColor(context, R.color.gray5))
        }
    }
}
