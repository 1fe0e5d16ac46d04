/*
 * Carries one house's overview for multi-house payment. It holds the members, owner, linked user,
 * barred charge item ids, and bill beans for the previous, current and future years.
 */
package com.belmemex.wnyg.entity.response

class PayCalledBillMultiOverviewBean(
    val houseId: String?,
    val houseName: String?,
    val mainHouse: Boolean?,
    val relation: Boolean?,
    val futureYear: PayCalledBillChargeAmountBean?,
    val currentYear: PayCalledBillChargeAmountBean?,
    val houseUserList: MutableList<PayCalledHouseListBean.PayCalledHouseMemberBean>?,
    val owner: PayCalledHouseListBean.PayCalledHouseMemberBean?,
    val previousYear: PayCalledBillChargeAmountBean?,
    val xscHouseUser: XscHouseUserBean?,
    /**
     * 禁止缴费项
     */
    val forbidChargeItemIds: MutableList<String>?,
) {

    // 多户缴费时的勾选状态
    var checkFlag = false

    /**
     * A null flag counts as false, as in mainHouseValue.
     */
    fun hasRelationHouse(): Boolean = (relation == true)
    fun mainHouseValue(): Boolean = (mainHouse == true)

}
