package com.belmemex.wnyg.main.service.pay.detail.bytype

import com.belmemex.wnyg.main.service.pay.fee.item.FeeItemFragment

/** The called houses' bills by fee item, then date. */
class PropertyFeeItemByTypeFragment : FeeItemFragment() {
    override fun order(rows: List<Row>) = rows.sortedWith(compareBy({ it.bill.chargeItemID }, { it.bill.billDate }))
}
