/*
 * Holds dashboard metrics, every one nullable, and renders the three integer counts as display
 * text with a dash for a missing value; rates and trends get no formatting here.
 */
package com.belmemex.wnyg.entity.response

data class DashboardResponse(
    val appraise: Double?,
    val houseTotal: Int?,
    val occupancyRate: Double?,
    val payRate: Double?,
    val payRateTrend: Double?,
    val customerTotal: Int?,
    val praiseToTal: Int?,
    val praiseToTalTrend: Double?,
    val satisfactionRate: Double?,
    val satisfactionRateTrend: Double?
) {
    /**
     * A null count gives "-", while 12 gives "12"; the other two show methods apply the same rule
     * to their counts.
     */
    fun customerTotalShow(): String {
        if (customerTotal == null) {
            return "-"
        }
        return customerTotal.toString()
    }

    fun houseTotalShow(): String {
        if (houseTotal == null) {
            return "-"
        }
        return houseTotal.toString()
    }

    fun praiseToTalShow(): String {
        if (praiseToTal == null) {
            return "-"
        }
        return praiseToTal.toString()
    }
}
