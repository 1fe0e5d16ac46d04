package com.belmemex.wnyg.main.service.feecollection.common.util

import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.NameAndValueBean
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Amounts and rates of the fee collection screens: two decimals, rounded half up; rates are
 * percentages (0..100) of a part over its total.
 */
object MoneyFormatter {

    private fun toDecimal(value: String?): BigDecimal =
        value?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    private fun scale2(value: BigDecimal): String = value.setScale(2, RoundingMode.HALF_UP).toPlainString()

    fun formatMoney(value: String?): String = scale2(toDecimal(value))

    fun formatAmount(value: String?): String = formatMoney(value)

    fun format(value: String?): String = formatMoney(value)

    fun format(value: Float): String = formatRate(value)

    /** With [wan] the amount is given in units of ten thousand, followed by "万". */
    fun format(value: String?, wan: Boolean): String =
        if (wan) scale2(toDecimal(value).divide(BigDecimal(10000))) + "万" else formatMoney(value)

    fun formatRate(value: Float): String = scale2(BigDecimal(value.toString()))

    fun formatPercent(value: Float): String = formatRate(value)

    fun formatPercent(value: String?): String = formatMoney(value)

    fun toFloatValue(value: String?): Float = toDecimal(value).toFloat()

    /** Share of [part] in [total] in percent; 0 when the total is not above 0. */
    fun calcRate(part: String?, total: String?): Float {
        val all = toDecimal(total)
        if (all.signum() <= 0) return 0f
        return toDecimal(part).multiply(BigDecimal(100)).divide(all, 2, RoundingMode.HALF_UP).toFloat()
    }

    fun calculateRate(part: String?, total: String?): Float = calcRate(part, total)

    fun divide(part: String?, total: String?): Float = calcRate(part, total)

    /** The amount and its unit: from ten thousand on in "万元", else in "元". */
    fun splitMoney(value: String?): Pair<String, String> {
        val amount = toDecimal(value)
        return if (amount.abs() >= BigDecimal(10000)) Pair(scale2(amount.divide(BigDecimal(10000))), "万元")
        else Pair(scale2(amount), "元")
    }

    /** Colour resources of the pie slices, used in turn. */
    fun getPieColors(): List<Int> = listOf(
        R.color.color_1890FF, R.color.color_21A63E, R.color.color_FF8080, R.color.color_00BFBF,
        R.color.color_1E40AE, R.color.color_11A3CA, R.color.color_24CEA8, R.color.color_096DD9
    )

    fun chartColorList(): List<Int> = getPieColors()

    /**
     * The groupings of a report's rows below [scopeLevel] (1 company ... 5 one person); with
     * [withSelf] the grouping of the level itself comes first.
     */
    fun getStyleList(scopeLevel: Int, withSelf: Boolean): List<NameAndValueBean> =
        listOf("按公司", "按地区", "按区域", "按项目", "按人员").mapIndexed { i, name -> NameAndValueBean(name, "${i + 1}") }
            .filter { it.value.toInt() > scopeLevel || (withSelf && it.value.toInt() == scopeLevel) }
}
