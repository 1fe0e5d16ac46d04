/*
 * One discount entry, linked to a charge detail by its id.
 */
package com.belmemex.wnyg.entity.response

class PayBillDiscountItemBean {
    var chargeDetailId:String? = null
    var discountAmount:String? = null
    var discountType:String? = null
}
