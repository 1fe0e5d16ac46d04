/*
 * Binds each Delivery into a logistics card showing a carrier label with the delivery order id,
 * the number of SKUs and a nested RecyclerView of its goods. The nested list changes form with the
 * SKU count: several SKUs become a horizontal strip of pictures, and one SKU becomes a vertical
 * detail list.
 */
package com.belmemex.wnyg.main.service.order.logistics

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.Delivery
import com.belmemex.wnyg.main.service.repair.ImageListAdapter

class DeliveryAdapter : BaseQuickAdapter<Delivery, BaseViewHolder>(R.layout.item_logistics, null) {

    override fun convert(holder: BaseViewHolder, item: Delivery) {
        holder.getView<AppCompatTextView>(R.id.company).text = "京东快递" + item.jdDeliveryOrderId
        val size = item.deliverySkus.size
        holder.getView<AppCompatTextView>(R.id.sku_info).text = "共${size}件商品"

        // Every bind sets a fresh layout manager and adapter, so a recycled card never keeps the
        // list of a previous delivery.
        val imageView = holder.getView<RecyclerView>(R.id.image_view)
        // Example: three SKUs give a horizontal strip of three pictures through ImageListAdapter,
        // while one SKU, or none (an empty list), goes to DeliverySkuAdapter.
        if (size > 1) {
            imageView.layoutManager = LinearLayoutManager(imageView.context, RecyclerView.HORIZONTAL, false)
            imageView.adapter = ImageListAdapter(item.deliverySkus.map { it.skuPic }.toMutableList(), R.layout.image_repair_item_layout)
        } else {
            imageView.layoutManager = LinearLayoutManager(imageView.context)
            imageView.adapter = DeliverySkuAdapter(item.deliverySkus)
        }
    }
}
