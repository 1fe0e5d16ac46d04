/*
 * Carries one house's bill overview and decides, from the previous and current year beans, which
 * year amounts are shown and can be ticked. Every test reads chargeSumShow, which returns the
 * bean's billAmount.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

class PayCalledBillOverviewBean(
    val currentYearBillAmount: String,
    val currentYearChargeSumAmount: String,
    val previousYearBillAmount: String,
    val previousYearChargeSumAmount: String,
    val houseUser: PayCalledHouseListBean.PayCalledHouseMemberBean?,
    var future: Boolean? = null,
    val currentYear: PayCalledBillChargeAmountBean?,
    val previousYear: PayCalledBillChargeAmountBean?
) {

    fun canPreCharge(): Boolean {
        return future ?: false
    }

    /**
     * 当年金额大于0时展示
     */
    fun isCurrentAmountShow(): Boolean {
        // Null or non-numeric amounts count as 0.0, so they hide the row.
        return (currentYear?.chargeSumShow()?.toDoubleOrNull() ?: 0.0) > 0
    }

    /**
     * 上一年金额不为空时,上一年金额不大于0可勾选;否则当年金额大于0可勾选
     */
    fun isCurrentEnable(): Boolean {
        if(!TextUtils.isEmpty(previousYear?.chargeSumShow())){
            return (previousYear?.chargeSumShow()?.toDouble() ?: 0.0) <= 0
        }
        if(currentYear != null && !TextUtils.isEmpty(currentYear.chargeSumShow())){
            return (currentYear.chargeSumShow()?.toDouble() ?: 0.0) > 0
        }
        return false
    }


    /**
     * 上一年金额大于0时展示
     */
    fun isPreviewAmountShow(): Boolean {
        return (previousYear?.chargeSumShow()?.toDoubleOrNull() ?: 0.0) > 0
    }

    /**
     * 上一年金额大于0时可勾选
     */
    fun isPreviewEnable(): Boolean {
        return (previousYear?.chargeSumShow()?.toDoubleOrNull() ?: 0.0) > 0
    }

}
