package com.belmemex.wnyg.main.service.pay.utils

/**
 * 金额判断
 */
object AmountUtil {

    /**
     * 数额是否是正数（大于 0）；空串或不是数字时为 false。带千分位的显示金额也可判断
     */
    @JvmStatic
    fun isPositive(amount: String?): Boolean =
        amount?.replace(",", "")?.trim()?.toBigDecimalOrNull()?.let { it.signum() > 0 } ?: false
}
