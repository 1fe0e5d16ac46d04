/*
 * Holds one order's payment details, and invoiceStatusShow turns its invoice status code into
 * label text.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

/**
 * 订单支付信息
 */
class PropertyFeePressToPayRecordBean(
    /**
     * 收费项名称
     */
    val chargeItemName: String?,
    /**
     * 房屋ID
     */
    val houseId: String?,
    /**
     * 房屋名称
     */
    val houseName: String?,
    /**
     * 订单号
     */
    val orderNo: String?,
    /**
     * 支付日期
     */
    val payAt: String?,
    /**
     * 总金额
     */
    val totalAmount: String?,
    /**
     * 用户ID
     */
    val userId: String?,
    /**
     * 用户名
     */
    val userName: String?,
    /**
     * 用户手机号码
     */
    val userPhone: String?,
    /**
     * 开票状态  0:未开票 1:已开票 2:开票失败
     */
    val invoiceStatus: String?,
    /**
     * 支付方式
     */
    val h5payType: String?
) {
    /**
     * 开票状态 文案显示
     */
     fun invoiceStatusShow(): String {
        // A null or empty value, or any code other than "0", "1" or "2", gives "".
        return if (!TextUtils.isEmpty(invoiceStatus)) {
            when(invoiceStatus){
                "0" -> "未开票"
                "1" -> "已开票"
                "2" -> "开票失败"
                else -> ""
            }
        } else ""
    }
}
