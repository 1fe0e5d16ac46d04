/*
 * Orders a house's bills by fee item id, and bills of the same item by bill date.
 */
package com.belmemex.wnyg.main.service.pay.fee.fragment

import com.belmemex.wnyg.entity.datasource.PayHouseUserInfoParams
import com.belmemex.wnyg.entity.response.PropertyFeeItemBean
import com.belmemex.wnyg.main.service.pay.fee.fragment.FeeFragment.Companion.withParams

/** The bills by fee item. */
class FeeByTypeFragment : FeeFragment() {

    override fun order(bills: List<PropertyFeeItemBean>) = bills.sortedWith(compareBy({ it.chargeItemID }, { it.billDate }))

    companion object {
        // withParams returns this FeeByTypeFragment itself, with the params stored as its
        // arguments.
        fun newInstance(params: PayHouseUserInfoParams) = FeeByTypeFragment().withParams(params)
    }
}
