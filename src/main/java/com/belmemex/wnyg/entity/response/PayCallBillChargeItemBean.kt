package com.belmemex.wnyg.entity.response

import com.pelmeza.basecore.entity.KQAppCheckBean

/**
 * @description 缴费账单项目
 *
 */
class PayCallBillChargeItemBean : KQAppCheckBean() {
    var amount: String? = null
        private set
    var chargeItemName: String? = null
        private set

    /**
     * A charge item is a leaf with no children; each call returns a new empty list.
     */
    override fun getChildItemList(): MutableList<KQAppCheckBean> {
        return mutableListOf()
    }
}
