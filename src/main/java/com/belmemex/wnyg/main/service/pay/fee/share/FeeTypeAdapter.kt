/*
 * Binds each fee item to Android's built-in two-line row, with the name on top and the amount
 * below it after a yen sign. The list passed in is copied into a new mutable list for the adapter.
 */
package com.belmemex.wnyg.main.service.pay.fee.share

import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The bill's fee items: name and amount. */
class FeeTypeAdapter(data: List<NameAndValueBean>) :
    BaseQuickAdapter<NameAndValueBean, BaseViewHolder>(android.R.layout.simple_list_item_2, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: NameAndValueBean) {
        holder.setText(android.R.id.text1, item.name)
        holder.setText(android.R.id.text2, "¥" + item.value)
    }
}
