/*
 * Holds fee amounts per reason category for a pie chart, plus detail rows, and computes a share of
 * a value against the summed pie fees. The sum is built with BigDecimal at two decimal places and
 * handed to calcRate as a Float string. hasData checks only that the pie list is non-empty.
 */
package com.belmemex.wnyg.entity.response

import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import java.math.BigDecimal
import java.math.RoundingMode

class FeeCollectionTaskReportTaskLevelReasonCategoryBean(
        val pieChartDatas: List<PieChartData>?,
        val reasonCategoryDetails: List<TaskLevelDetailData>?
) {

    class PieChartData(
            val fee: String?,
            val reasonCategoryId: String?,
            val reasonCategoryName: String?,
            val taskLevelId: String?
    )

    class TaskLevelDetailData(
            val fee: String?,
            val feeProportion: String?,
            val houseCount: String?,
            val houseCountProportion: String?,
            var name: String?,
            val reasonCategoryId: String?,
            val reasonCategoryName: String?,
            val taskLevelId: String?
    ) {
        // 背景色
        var bgColor: Int = R.color.li_pch_color_grey
    }

    /**
     * 根据分类数据值 计算占比
     */
    fun getRate(value: String?): Float {
        if (hasData()) {
            // For example, fees "10.5" and "4.25" sum to 14.75, which is passed as "14.75". A null
            // value becomes "0".
            return MoneyFormatter.calcRate(value ?: "0", getPieTotalCount().toString())
        }
        return 0F
    }

    /**
     * 获取各账龄金额之和
     */
    private fun getPieTotalCount(): Float {
        // Each addition is rounded HALF_UP to two places. A null fee counts as 0.00, and a
        // non-numeric fee throws NumberFormatException, which is not caught here.
        var totalFee = BigDecimal("0.00")
        pieChartDatas?.forEach {
            totalFee = totalFee.add(BigDecimal(it.fee ?: "0.00")).setScale(2, RoundingMode.HALF_UP)
        }
        totalFee.setScale(2, RoundingMode.HALF_UP)
        return totalFee.toFloat()
    }

    /**
     * 判断是否有数据展示
     * 有数据展示：统计值大于0
     * 没有数据展示：统计值等于0
     */
    fun hasData(): Boolean {
        return !(pieChartDatas == null || pieChartDatas.isEmpty())
    }
}
