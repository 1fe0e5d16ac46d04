/*
 * Discount request pairing a house id with a list of fee item beans.
 */
package com.belmemex.wnyg.entity.request

import com.belmemex.wnyg.entity.response.PropertyFeeItemBean

class PayBillDiscountRequest {
    var bills: List<PropertyFeeItemBean>? = null
    /**
     * 房屋ID
     */
    var houseId: String? = null
}
