/*
 * Binds each hot-goods response to a main_item_service_commission_good row, showing its name,
 * prices, rate and picture, and reports taps on the action button as child clicks.
 */
package com.belmemex.wnyg.main.service.commission

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.CommissionDetailHotGoodsListResponse
import com.belmemex.wnyg.extension.loadAnyImageDefault

class HotGoodsAdapter(data: MutableList<CommissionDetailHotGoodsListResponse>) :
    BaseQuickAdapter<CommissionDetailHotGoodsListResponse, BaseViewHolder>(R.layout.main_item_service_commission_good, data) {

    init {
        // Registering this ID makes BaseQuickAdapter send taps on the button to the child click
        // listener rather than the item click listener.
        addChildClickViewIds(R.id.tvBtnAction)
    }

    override fun convert(holder: BaseViewHolder, item: CommissionDetailHotGoodsListResponse) {
        holder.run {
            setText(R.id.tvGoodsName, item.itemName)
            // Prices are shown as stored, with a ¥ prefix and no formatting, so a sellPrice of
            // 19.9 becomes ¥19.9.
            setText(R.id.tvSellingPrice, "¥${item.sellPrice}")
            setText(R.id.tvRate, "${item.rate}%")
            setText(R.id.tvMarketPrice, "¥${item.marketPrice}")
            val picture = getView<ImageView>(R.id.imgGood)
            loadAnyImageDefault(picture.context, item.pictureUrl, picture)
        }
    }
}
