/*
 * Binds one commission detail record to an item_commission_list row. Name, payment, rate, expected
 * and settled amounts are written as formatted text, and the picture is loaded through
 * loadAnyImage. The settlement badge's text and background level come from settlementYn.
 */
package com.belmemex.wnyg.main.service.commission

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.CommissionDetailListResponse
import com.belmemex.wnyg.extension.loadAnyImage

class CommissionDetailAdapter( data: MutableList<CommissionDetailListResponse>):
    BaseQuickAdapter<CommissionDetailListResponse, BaseViewHolder>(R.layout.item_commission_list, data) {
    override fun convert(holder: BaseViewHolder, item: CommissionDetailListResponse) {
        holder.setText(R.id.tvName,item.skuName)
        holder.setText(R.id.tvPamentPrice,"¥${item.paymentPrice}")
        holder.setText(R.id.tvCommissionRate,"${item.commissionRate}%")
        holder.setText(R.id.tvExpectPrice,"¥${item.expectPrice}")
        holder.setText(R.id.tvSettlementAmount,"¥${item.actualPrice}")
        with(holder.getView<ImageView>(R.id.pictureUrl)){
            loadAnyImage(this.context, item.pictureUrl,this)
        }
        val tvLeverTxt = holder.getView<TextView>(R.id.id_settlementYn)
        // 颜色
        val bgShapeDb = tvLeverTxt.background
        // Only the exact string "Y" counts as settled and sets the badge drawable level to 3; any
        // other value, null included, shows the unsettled label with level 1.
        if(item.settlementYn=="Y"){
            holder.setText(R.id.id_settlementYn,"已结算")
            bgShapeDb.level =3
        }else{
            holder.setText(R.id.id_settlementYn,"未结算")
            bgShapeDb.level =1
        }
    }
}
