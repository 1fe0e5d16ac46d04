/*
 * Carries one fee standard with its charge item, list price and real price, each nullable.
 */
package com.belmemex.wnyg.entity.response

class TempFeeStandardBean(
    var ChargeItemId: String?,
    val ChargeItemName: String?,
    val Price: String?,
    val RealPrice: String?,
    val StandardId: String?,
    val StandardName: String?
)
