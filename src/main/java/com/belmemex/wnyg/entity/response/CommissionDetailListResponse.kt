/*
 * Carries one commission line for a sold item.
 */
package com.belmemex.wnyg.entity.response

/**
 * Amounts are Double and commissionRate is an Int, while settlementYn is a string flag; no field
 * is nullable.
 */
data class CommissionDetailListResponse(
    /**
     * 成交价格
     */
    val actualPrice: Double,
    /**
     *佣金比例
     */
    val commissionRate: Int,
    /**
     *预计佣金
     */
    val expectPrice: Double,
    val itemId: Int,
    /**
     *预计总佣金
     */
    val paymentPrice: Double,
    /**
     *图片
     */
    val pictureUrl: String,
    /**
     * 是否已结算
     */
    val settlementYn: String,
    /**
     *商品名称
     */
    val skuName: String
)
