/*
 * Holds one charge item of a payment bill as a checkable KQAppCheckBean leaf, with an amount, name
 * and id that outside code can read but not set.
 */
package com.belmemex.wnyg.entity.response

import com.pelmeza.basecore.entity.KQAppCheckBean
import com.belmemex.wnyg.main.service.pay.utils.AmountUtil

/**
 * @description 缴费账单项目
 *
 */
class PayCallBillChargeItemBean : KQAppCheckBean() {
    var amount: String? = null
        private set
    var chargeItemName: String? = null
        private set
    var chargeItemId: String? = null
        private set

    /**
     * 数额是否是正数
     */
    fun isBillPositive(): Boolean = AmountUtil.isPositive(amount)

    /**
     * Returns a new empty list on each call, so this item has no children.
     */
    override fun getChildItemList(): MutableList<KQAppCheckBean> {
        return mutableListOf()
    }
}
