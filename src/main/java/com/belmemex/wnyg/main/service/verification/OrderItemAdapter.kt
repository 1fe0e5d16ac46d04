/*
 * Binds each order detail entry into a row that shows the entry and a nested list of its goods,
 * built from generateGoodsItem() and shown through FreeDeliveryAdapter. Rows are recycled, so the
 * nested RecyclerView keeps its state between binds. Its adapter is replaced on every bind, while
 * the spacing decoration is added only once.
 */
package com.belmemex.wnyg.main.service.verification

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.OrderDetailItemBinding
import com.belmemex.wnyg.entity.response.OrderDetailResponse
import com.belmemex.wnyg.main.service.order.FreeDeliveryAdapter
import com.fondesa.recyclerviewdivider.dividerBuilder

class OrderItemAdapter(data: MutableList<OrderDetailResponse.OrderDetailItemVoEntity>) :
    BaseQuickAdapter<OrderDetailResponse.OrderDetailItemVoEntity, BaseDataBindingHolder<OrderDetailItemBinding>>(
        R.layout.item_order_detail_goods_layout,
        data
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<OrderDetailItemBinding>,
        item: OrderDetailResponse.OrderDetailItemVoEntity
    ) {
        holder.dataBinding?.run {
            this.item = item
            goodsRecyclerView.adapter = FreeDeliveryAdapter(
                item.generateGoodsItem().toMutableList()
            )
            // A recycled holder already carries the decoration from an earlier bind, so adding it
            // again would stack the spacing.
            if (goodsRecyclerView.itemDecorationCount == 0) { //避免重复添加
                val spaceDecoration =
                    context.dividerBuilder().size(15, 1)
                        .asSpace()
                        .build()
                spaceDecoration.addTo(goodsRecyclerView)
            }
            executePendingBindings()
        }

    }
}
