package com.belmemex.wnyg.main.service.pay.detail.bydate

import com.belmemex.wnyg.main.service.pay.fee.item.FeeItemFragment

/** The called houses' bills by date, then fee item. */
class PropertyFeeItemByDateFragment : FeeItemFragment() {
    override fun order(rows: List<Row>) = rows.sortedWith(compareBy({ it.bill.billDate }, { it.bill.chargeItemID }))
}
