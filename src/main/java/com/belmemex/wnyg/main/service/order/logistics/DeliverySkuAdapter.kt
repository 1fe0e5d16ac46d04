/*
 * Shows each SKU of a delivery through data binding. The given list is copied into a new mutable
 * list before it is handed to the base adapter.
 */
package com.belmemex.wnyg.main.service.order.logistics

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.DeliveryItemBinding
import com.belmemex.wnyg.entity.response.Delivery

class DeliverySkuAdapter(data: List<Delivery.DeliverySku>) :
        BaseQuickAdapter<Delivery.DeliverySku, BaseDataBindingHolder<DeliveryItemBinding>>(R.layout.item_logistics_info_goods_layout,
                data.toMutableList()) {
    override fun convert(holder: BaseDataBindingHolder<DeliveryItemBinding>, item: Delivery.DeliverySku) {
        // If the holder has no binding, the row stays unbound. executePendingBindings applies the
        // sku at once, so the row is not measured with stale values.
        holder.dataBinding?.run {
            this.setSku(item)
            this.executePendingBindings()
        }
    }
}
