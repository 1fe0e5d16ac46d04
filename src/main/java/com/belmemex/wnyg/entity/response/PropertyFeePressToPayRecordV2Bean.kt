/*
 * Holds one record in the press-to-pay list and maps its billStatus and billType codes to label
 * text and flags; payment nests the order's payment details. Every check uses TextUtils.equals,
 * which accepts null, so a null or unknown code gives "" or false instead of throwing.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

/**
 * 催缴记录列表V2数据
 */
class PropertyFeePressToPayRecordV2Bean(
    /**
     * 订单id
     */
    val recordId: String?,
    /**
     * 物业单位id
     */
    val organizationId: String?,
    /**
     * 所属项目id
     */
    val projectId: String?,
    /**
     * 所属项目名称
     */
    val projectName: String?,
    /**
     * 所属社区id
     */
    val communityId: String?,
    /**
     * 所属社区名称
     */
    val communityName: String?,
    /**
     * 房屋id
     */
    val houseId: String?,
    /**
     * 房屋名称
     */
    val houseName: String?,
    /**
     * 缴费人id
     */
    val staffId: String?,
    /**
     * 缴费人名称
     */
    val staffName: String?,
    /**
     * 用户id
     */
    val userId: String?,
    /**
     * 用户名称
     */
    val userName: String?,
    /**
     * 用户手机号码
     */
    val userPhone: String?,
    /**
     * 账单状态（-1:过期，0:待支付，1:已支付，2:支付异常）
     */
    val billStatus: String?,
    /**
     * 账单类型（1.催缴 2.预收 3.临时收费）
     */
    val billType: String?,
    /**
     * h5账单 ，唯一码
     */
    val h5BillCode: String?,
    /**
     * h5, 时间
     */
    val createdAt: String?,
    /**
     * 订单金额
     */
    val orderAmount: String?,
    /**
     * 缴费金额
     */
    val totalAmount: String?,
    /**
     * h5, 地址
     */
    val h5BillUrl: String?,
    /**
     * 订单支付信息类
     */
    val payment: PropertyFeePressToPayRecordBean?
) {
    /**
     * 账单状态 文案显示
     */
    fun billStatusShow(): String {
        // Codes are compared as exact strings, so a value such as "01" matches nothing and gives
        // "".
        if (TextUtils.equals("-1", billStatus)) {
            return "已过期"
        }
        if (TextUtils.equals("0", billStatus)) {
            return "待支付"
        }
        if (TextUtils.equals("1", billStatus)) {
            return "已支付"
        }
        if (TextUtils.equals("2", billStatus)) {
            return "支付异常"
        }
        return ""
    }

    /**
     * 账单 显示文案
     */
    fun billTypeShow(): String {
        // Only "1", "2" and "3" map to labels; anything else, including null, gives "".
        if (TextUtils.equals("1", billType)) {
            return "催缴"
        }
        if (TextUtils.equals("2", billType)) {
            return "预收"
        }
        if (TextUtils.equals("3", billType)) {
            return "临时收费"
        }
        return ""
    }

    /**
     * 是否是待支付
     */
    fun isForPay(): Boolean {
        // True only for "0"; expired ("-1") and failed ("2") records give false.
        return TextUtils.equals(billStatus, "0")
    }

    /**
     * 是否是已支付
     */
    fun isPaySuccess(): Boolean {
        return TextUtils.equals(billStatus, "1")
    }

    /**
     * 是否是临时收费
     */
    fun isProvisionalCharge(): Boolean {
        // Uses the same "3" code that billTypeShow labels 临时收费.
        return TextUtils.equals("3", billType)
    }

}
