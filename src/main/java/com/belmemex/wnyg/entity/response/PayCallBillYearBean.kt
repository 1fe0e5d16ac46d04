/*
 * Holds one year of a bill list, with its totals, an expand flag and its month beans as tree
 * children. The charge item queries reach through every month's chargeItemList.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.utils.MoneyUtils
import com.pelmeza.basecore.entity.KQAppCheckBean
import com.belmemex.wnyg.main.service.pay.utils.AmountUtil

class PayCallBillYearBean : KQAppCheckBean() {
    var year: String? = null
        private set
    var yearDesc: String? = null
        private set
    var billAmountTotal: String? = null
        private set
    var chargeSumTotal: String? = null
        private set
    var monthBillList: MutableList<PayCallBillMonthBean>? = null
    var isOpen = true

    fun billAmountShow(): String {
        // Formats chargeSumTotal. isBillPositive tests this formatted string.
        return if (TextUtils.isEmpty(chargeSumTotal)) "" else MoneyUtils.formatMoney(chargeSumTotal ?: "")
    }

    override fun getChildItemList(): MutableList<KQAppCheckBean>? {
        return monthBillList as MutableList<KQAppCheckBean>?
    }

    fun getFirstNegativeChargeItemId(): String? {
        monthBillList?.forEach {
            val monthBean = it
            // Only the first non-positive item of each month is tried, and isChoose is not
            // checked. If that item's id is null or empty, the rest of that month is skipped and
            // the search moves on to the next month.
            val firstOrNull = monthBean.chargeItemList?.firstOrNull { item ->
                !item.isBillPositive()
            }
            firstOrNull?.chargeItemId?.takeIf { chargeItemId -> !TextUtils.isEmpty(chargeItemId) }?.let { chargeItemId ->
                return chargeItemId
            }
        }
        return null
    }

    fun negativeChargeItemTypeCount(): Int {
        val filterList = ArrayList<PayCallBillChargeItemBean>()
        monthBillList?.let { list ->
            list.forEach { item ->
                filterList.addAll(item.chargeItemList ?: ArrayList())
            }
        }
        val tempList = ArrayList<PayCallBillChargeItemBean>()
        val set: MutableSet<String> = HashSet()
        filterList.forEach {
            val id = it.chargeItemId ?: ""
            // Dedupes across all months by chargeItemId, keeping the first one seen. An id that is
            // negative in one month and positive in a later month counts once, as negative.
            if (set.add(id)) {
                tempList.add(it)
            }
        }
        return tempList.count {
            !it.isBillPositive()
        }
    }

    fun isBillPositive(): Boolean {
        return AmountUtil.isPositive(billAmountShow())
    }
}
