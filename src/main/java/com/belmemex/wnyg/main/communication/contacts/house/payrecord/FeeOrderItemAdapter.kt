/*
 * Fills one paid-order row of the property-fee history from a FeePayOrderItemBean. The time and
 * amount go into plain text views, and the charge item, duration, income source and pay type go
 * into right-aligned labelled rows.
 */
package com.belmemex.wnyg.main.communication.contacts.house.payrecord

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.databinding.InfoRowsBinding
import com.belmemex.wnyg.entity.response.FeePayOrderItemBean

class FeeOrderItemAdapter : BaseQuickAdapter<FeePayOrderItemBean, BaseDataBindingHolder<InfoRowsBinding>>(
    com.belmemex.wnyg.R.layout.item_property_fee_order_items
) {

    override fun convert(
        holder: BaseDataBindingHolder<InfoRowsBinding>,
        item: FeePayOrderItemBean
    ) {
        holder.dataBinding?.let { binding ->
            binding.textViewTwo.text = item.orderTime
            // A null orderAmount becomes an empty string. Any other value is shown through its own
            // toString, with no currency symbol or amount formatting.
            binding.textViewThree.text = (item.orderAmount ?: "").toString()
            binding.layoutTwo.setRightText(item.chargeItemName)
            binding.layoutOne.setRightText(item.getFeeDuration())
            binding.layoutThree.setRightText(item.sourceIncome)
            binding.layoutFour.setRightText(item.payTypeName)
        }
    }
}
