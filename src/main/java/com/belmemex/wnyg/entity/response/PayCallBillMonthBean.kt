/*
 * Holds one month of a bill list, with its totals, an expand flag and its charge items. It exposes
 * those items as its children in the KQAppCheckBean tree.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.utils.MoneyUtils
import com.pelmeza.basecore.entity.KQAppCheckBean
import com.belmemex.wnyg.main.service.pay.utils.AmountUtil

class PayCallBillMonthBean : KQAppCheckBean() {
    var month: String? = null
        private set
    var monthDesc: String? = null
        private set

    var billAmountTotal: String? = null
        private set
    var chargeSumTotal: String? = null
        private set
    var chargeItemList: MutableList<PayCallBillChargeItemBean>? = null
    var isOpen = true

    fun billAmountShow(): String {
        // Formats chargeSumTotal, not billAmountTotal. Null or empty gives an empty string.
        // isBillPositive tests the other total through realAmountShow.
        return if (TextUtils.isEmpty(chargeSumTotal)) "" else MoneyUtils.formatMoney(chargeSumTotal ?: "")
    }

    fun realAmountShow(): String {
        return if (TextUtils.isEmpty(billAmountTotal)) "" else MoneyUtils.formatMoney(billAmountTotal ?: "")
    }

    override fun getChildItemList(): MutableList<KQAppCheckBean>? {
        // Unchecked cast of the item list to the parent's element type. A null list stays null.
        return chargeItemList as MutableList<KQAppCheckBean>?
    }

    fun getFirstNegativeChargeItemId(): String? {
        chargeItemList?.let { list ->
            return list.firstOrNull { !it.isBillPositive() && it.isChoose }?.chargeItemId
        }
        return null
    }

    fun negativeChargeItemTypeCount(): Int {
        chargeItemList?.let { list ->
            // 账单列表按照类型去重
            val filterList = ArrayList<PayCallBillChargeItemBean>()
            val set: MutableSet<String> = HashSet()
            list.forEach {
                val id = it.chargeItemId ?: ""
                // Keeps only the first item for each chargeItemId. Null ids map to the empty
                // string, so they all count as one type. Example: ids A negative, A positive and B
                // negative count as 2.
                if (set.add(id)) {
                    filterList.add(it)
                }
            }
            filterList.takeIf { it.isNotEmpty() }?.let { item ->
                return filterList.count {
                    !it.isBillPositive()
                }
            }
        }
        return 0
    }

    fun isBillPositive(): Boolean {
        return AmountUtil.isPositive(realAmountShow())
    }
}
