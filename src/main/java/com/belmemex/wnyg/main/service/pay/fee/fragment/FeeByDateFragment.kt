/*
 * Orders a house's bills by bill date, and bills with the same date by fee item id.
 */
package com.belmemex.wnyg.main.service.pay.fee.fragment

import com.belmemex.wnyg.entity.datasource.PayHouseUserInfoParams
import com.belmemex.wnyg.entity.response.PropertyFeeItemBean
import com.belmemex.wnyg.main.service.pay.fee.fragment.FeeFragment.Companion.withParams

/** The bills by date. */
class FeeByDateFragment : FeeFragment() {

    override fun order(bills: List<PropertyFeeItemBean>) = bills.sortedWith(compareBy({ it.billDate }, { it.chargeItemID }))

    companion object {
        // withParams returns this FeeByDateFragment itself, with the params stored as its
        // arguments.
        fun newInstance(params: PayHouseUserInfoParams) = FeeByDateFragment().withParams(params)
    }
}
