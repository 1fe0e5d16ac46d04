/*
 * Carries an order verification's ids and state; only buyerId may be null.
 */
package com.belmemex.wnyg.entity.request

data class OrderVerificationParam(
    val buyerId: String?,
    val orderId: String,
    val sellerId: String,
    val shopId: String,
    val state: String
)
