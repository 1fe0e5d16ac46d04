/*
 * Holds per-reason pie data and detail rows, and computes a share against a total that sums the
 * pie houseCount values, even though the variable is named totalFee. The sum uses BigDecimal
 * rounded to two places and is passed to calcRate as a Float string.
 */
package com.belmemex.wnyg.entity.response

import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import java.math.BigDecimal
import java.math.RoundingMode

class FeeCollectionTaskReportTaskLevelReasonCategoryReasonBean(
        val pieChartDatas: List<PieChartData>?,
        val taskReasonDetails: List<TaskLevelDetailData>?

) {

    class PieChartData(
            val fee: String?,
            val reasonId: String?,
            val reasonName: String?,
            val houseCount:String?
    )

    class TaskLevelDetailData(
            val fee: String?,
            val feeProportion: String?,
            val houseCount: String?,
            val houseCountProportion: String?,
            var name: String?,
            val reasonId: String?,
            val reasonName: String?
    ){
        var bgColor: Int = R.color.li_pch_color_grey
    }

    /**
     * 根据分类数据值 计算占比
     */
    fun getRate(value: String?): Float {
        if (hasData()) {
            // A null value becomes "0"; with house counts 2 and 3, the total string is "5.0".
            return MoneyFormatter.calcRate(value ?: "0", getPieTotalCount().toString())
        }
        return 0F
    }

    /**
     * 获取各原因户数之和
     */
    private fun getPieTotalCount(): Float {
        var totalFee = BigDecimal("0.00")
        pieChartDatas?.forEach {
            // A null houseCount counts as 0.00; a non-numeric count throws NumberFormatException,
            // which is not caught here.
            totalFee = totalFee.add(BigDecimal(it.houseCount ?: "0.00")).setScale(2, RoundingMode.HALF_UP)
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
        // A non-empty list whose counts are all zero still returns true, so getRate may pass a
        // total of "0.0".
        return !(pieChartDatas == null || pieChartDatas.isEmpty())
    }
}
