/*
 * Holds one house's entry in a multi-house bill list: its name, owner, members, customer bills and
 * the charge items it may not be charged for. Most fields can only be set inside the class, while
 * totalAmount and the two open flags can be changed by callers.
 */
package com.belmemex.wnyg.entity.response

class MultiCalledBillListBean {
    var houseName: String? = null
        private set
    var houseId: String? = null
        private set
    var owner: PayCalledHouseListBean.PayCalledHouseMemberBean? = null
        private set
    var houseUserList: List<PayCalledHouseListBean.PayCalledHouseMemberBean>? = null
        private set
    var forbidChargeItemIds: List<String>? = null
        private set
    var totalAmount: String = "0.0"
    var customerBillList: List<BatchCalledHouseCustomBillBean>? = null
        private set
    var mainHouse: Boolean? = null
        private set
    var isTypeOpen = true
    var isDateOpen = true
    var canCalledFeeRemark: String? = null
        private set

    /**
     * Builds "name (owner)" with missing parts left blank, so houseName "A1" and no owner gives
     * "A1 ()".
     */
    fun houseNameShow(): String {
        return (houseName ?: "") + " (" + (owner?.realName ?: "") + ')'
    }

    /**
     * Returns false when the list is null or empty; a null chargeItemId is matched as "", so it
     * counts as forbidden only if the list holds an empty string.
     */
    fun isForbidden(chargeItemId: String?): Boolean {
        forbidChargeItemIds?.let {
            return if (it.isEmpty()) {
                false
            } else {
                it.contains(chargeItemId ?: "")
            }
        }
        return false
    }
}
