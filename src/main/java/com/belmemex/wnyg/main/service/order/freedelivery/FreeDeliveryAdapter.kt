/*
 * Binds each free-delivery order row through data binding and fills its nested list with an
 * order-goods adapter built from the order's items. Taps on the logistics, call and scan views are
 * reported as child clicks, not as row clicks.
 */
package com.belmemex.wnyg.main.service.order.freedelivery

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.FreeDeliveryBinding
import com.belmemex.wnyg.entity.response.FreeDeliveryResponse
import com.belmemex.wnyg.main.service.order.FreeDeliveryAdapter as OrderGoodsAdapter
import com.fondesa.recyclerviewdivider.BaseDividerItemDecoration
import com.fondesa.recyclerviewdivider.dividerBuilder

class FreeDeliveryAdapter : BaseQuickAdapter<FreeDeliveryResponse, BaseDataBindingHolder<FreeDeliveryBinding>>(2131493262) {

    init {
        addChildClickViewIds(
            R.id.logistics,
            R.id.tvCall,
            R.id.tvScan
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseDataBindingHolder<FreeDeliveryBinding>, item: FreeDeliveryResponse) {
        holder.dataBinding?.let {
            it.setItem(item)

            it.list.adapter = OrderGoodsAdapter(item.items.toMutableList())
            // Holders are recycled, so the spacing decoration is added only while the nested list
            // has none. Without this check, every rebind would stack another gap.
            if (it.list.itemDecorationCount == 0) {
                val decoration: BaseDividerItemDecoration = context.dividerBuilder()
                    .size(10)
                    .asSpace()
                    .build()
                decoration.addTo(it.list)
            }

            // Touch events on the nested list are passed on to the row's own view, so the row
            // reacts to them. The row's return value decides whether the event counts as consumed.
            it.list.setOnTouchListener { v, event ->
                holder.itemView.onTouchEvent(event)
            }

            it.executePendingBindings()
        }
    }
}
