/*
 * Carries one hot goods item; marketPrice is a Double while rate and sellPrice are strings.
 */
package com.belmemex.wnyg.entity.response

data class CommissionDetailHotGoodsListResponse(
    val itemId: String,
    val itemName: String,
    val marketPrice: Double,
    val pictureUrl: String,
    val rate: String,
    /**
     * 售价
     */
    val sellPrice: String
)
