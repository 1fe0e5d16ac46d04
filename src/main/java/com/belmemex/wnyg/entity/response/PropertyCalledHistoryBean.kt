/*
 * Gathers one house's payment-reminder history for a house and its member. Only tempDetailParam
 * can be reassigned or changed in place; it cannot be null.
 */
package com.belmemex.wnyg.entity.response

import com.belmemex.wnyg.entity.request.ProvisionalChargeFeeItemBody

class PropertyCalledHistoryBean(
    // 催缴账单
    val billMultiList: List<MultiCalledBillListBean>?,
    // 房屋和房主信息
    val houseUser: PayCalledHouseListBean.PayCalledHouseMemberBean?,
    // 催缴临时费用
    var tempDetailParam: MutableList<ProvisionalChargeFeeItemBody>,
    // 房屋id
    val houseId: String?,
    // 房屋名称
    val houseName: String?,
    val useDiscount: Boolean?,
)
