/*
 * Fills one payment record card from a CarPortPayRecordBean. The bill id and creation time go into
 * the header texts, and the amounts, period and remark go into numbered rows. Row numbers do not
 * follow field order: rowSix holds startAt and rowOne holds endAt.
 */
package com.belmemex.wnyg.main.service.carport.pay

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.InfoRowsBinding2
import com.belmemex.wnyg.entity.car.response.CarPortPayRecordBean

class PayRecordAdapter : BaseQuickAdapter<CarPortPayRecordBean, BaseDataBindingHolder<InfoRowsBinding2>>(R.layout.item_car_port_pay_record) {

    override fun convert(holder: BaseDataBindingHolder<InfoRowsBinding2>, item: CarPortPayRecordBean) {
        /**
         * 单据编号
         * 创建时间
         * 时间：	startAt ～ endAt
         * 应收：	unitsFee
         * 减免：	unitsFree
         * 备注：	remark
         * 实收：	realAmount
         * 收款金额:	amount
         */
        holder.dataBinding?.apply {
            // The header's unitText holds the bill id, and valueText holds the creation time.
            unitText.text = item.financeId
            valueText.text = item.createdAt
            rowThree.setRightText(item.unitsFee)
            rowTwo.setRightText(item.unitsFree)
            // Both money rows get a "￥" prefix added by string concatenation; the fee rows show
            // their values as given.
            rowSeven.setRightText(("￥" + item.amount))
            rowFour.setRightText(("￥" + item.realAmount))
            rowSix.setRightText(item.startAt)
            rowOne.setRightText(item.endAt)
            rowFive.setRightText(item.remark)
        }
    }

}
