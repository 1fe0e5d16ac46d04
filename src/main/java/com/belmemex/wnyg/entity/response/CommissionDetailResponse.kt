/*
 * Carries a user's commission totals, with every amount held as a string.
 */
package com.belmemex.wnyg.entity.response

data class CommissionDetailResponse(
    val settlementN: String,
    val settlementY: String,
    val totalRevenue: String,
    val userId: String
)
