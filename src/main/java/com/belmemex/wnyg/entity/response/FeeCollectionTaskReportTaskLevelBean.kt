/*
 * Holds task counts per task level for a pie chart, plus per-level detail rows, and computes a
 * share against the sum of the pie taskCount values. hasData only checks that the pie list is
 * non-empty, so getRate can still pass a total of 0 when every taskCount is null or 0.
 */
package com.belmemex.wnyg.entity.response

import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter

class FeeCollectionTaskReportTaskLevelBean(
        val pieChartDatas: List<PieChartData>?,
        val taskLevelDetails: List<TaskLevelDetailData>?
) {

    class PieChartData(
            val billingAge: String?,
            val billingAgeDesc: String?,
            val taskCount: Int?,
            val taskLevelId: String?,
            val taskLevelName: String?,
            val taskLevelColor:String?
    )

    class TaskLevelDetailData(
            val billingAge: String?,
            val billingAgeDesc: String?,
            val completeRate: String?,
            val completeTaskCount: String?,
            var name: String?,
            val taskCount: Int?,
            val taskLevelId: String?,
            val taskLevelName: String?,
            val taskLevelColor:String?
    )

    /**
     * 根据分类数据值 计算占比
     */
    fun getRate(value: String?): Float {
        if (hasData()) {
            // The total is passed as an integer string; for example, counts 3 and 5 give "8". A
            // null value is passed as "0.00".
            return MoneyFormatter.calcRate(value ?: "0.00", getPieTotalCount().toString())
        }
        return 0F
    }

    /**
     * 获取各账龄户数之和
     */
    fun getPieTotalCount(): Int {
        // Entries with a null taskCount count as 0, and a null list gives 0.
        val totalCountValue: Int = pieChartDatas?.sumOf { it.taskCount ?: 0 } ?: 0
        return totalCountValue;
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
