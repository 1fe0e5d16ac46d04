/*
 * Binds each bill charge item into a row built from item_bill_charge, showing its charge item name
 * and amount.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.PayCallBillChargeItemBean

class BillChargeAdapter(data: MutableList<PayCallBillChargeItemBean>) : BaseQuickAdapter<PayCallBillChargeItemBean, BaseViewHolder>(R.layout.item_bill_charge, data) {

    override fun convert(holder: BaseViewHolder, item: PayCallBillChargeItemBean) {
        holder.setText(R.id.tvName, item.chargeItemName)
        // A null amount leaves only the currency sign in the row.
        holder.setText(R.id.tvAmount, "\u00a5${item.amount.orEmpty()}")
    }
}
