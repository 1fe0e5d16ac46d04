/*
 * Holds a bill's total discount and its item list; a null total is formatted from an empty string.
 */
package com.belmemex.wnyg.entity.response

import com.pelmeza.basecore.utils.MoneyUtils

class PayBillDiscountBean {
    var discountAmount:String? = null
    var discountList:List<PayBillDiscountItemBean>? = null

    fun discountAmountValue():String{
        return MoneyUtils.formatMoney(discountAmount ?: "")
    }
}
