/*
 * Renders each FreeDeliveryResponse.Item into a free_delivery_item row by handing the item to that
 * row's data binding.
 */
package com.belmemex.wnyg.main.service.order

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.FreeDeliveryItemBinding
import com.belmemex.wnyg.entity.response.FreeDeliveryResponse
import com.chad.library.adapter.base.BaseQuickAdapter

class FreeDeliveryAdapter(data: MutableList<FreeDeliveryResponse.Item>) :
    BaseQuickAdapter<FreeDeliveryResponse.Item, BaseDataBindingHolder<FreeDeliveryItemBinding>>(R.layout.free_delivery_item, data) {
    override fun convert(holder: BaseDataBindingHolder<FreeDeliveryItemBinding>, item: FreeDeliveryResponse.Item) {
        // When the holder has no binding the row stays unbound. executePendingBindings applies the
        // item at once, so a recycled row does not show its old item for a frame.
        holder.dataBinding?.run {
            setItem(item)
            executePendingBindings()
        }
    }
}
