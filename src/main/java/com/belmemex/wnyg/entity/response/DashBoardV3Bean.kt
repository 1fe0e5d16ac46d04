/*
 * Holds dashboard totals, mostly as nullable strings, and rate values as nullable doubles, all
 * with private setters; rateToStr turns a rate into two-decimal text with a unit suffix.
 */
package com.belmemex.wnyg.entity.response

import java.math.BigDecimal
import java.math.RoundingMode

class DashBoardV3Bean {

    var buildingAreaTotal: String? = null
        private set
    var billingAreaTotal: String? = null
        private set
    var managementHouseTotal: String? = null
        private set
    var projectHouseTotal: String? = null
        private set
    var todayCompleteTicketTotal: String? = null
        private set
    var idleHouseTotal: String? = null
        private set
    var managementCustomerTotal: String? = null
        private set
    var customerTotal: String? = null
        private set
    var todayTicketHourTotal: String? = null
        private set
    var todayCalledBillTotal: String? = null
        private set
    var todayRepairTotal: String? = null
        private set
    var todayComplainTotal: String? = null
        private set
    var managementAreaHousePerfection: Double? = null
        private set
    var managementAreaCustomerPerfection: Double? = null
        private set
    var todayManagementAreaRepairTotal: String? = null
        private set
    var todayManagementAreaComplainTotal: String? = null
        private set
    var todayCalledBillSuccessTotal: String? = null
        private set
    var todayCalledBillSuccessTotalAmount: String? = null
        private set
    var score: Double? = null
        private set
    var occupancyRate: Double? = null
        private set
    var housePerfection: Double? = null
        private set
    var customerPerfection: Double? = null
        private set
    /**
     * No scaling happens: a rate of 0.5 yields "0.50%"; unit is appended as given, even if empty.
     */
    fun rateToStr(rate: Double?, unit: String = "%"): String {
        // Building the BigDecimal from the double's string form rounds the printed decimal: 12.345
        // becomes "12.345" and then 12.35, and null falls back to "0.0", giving "0.00%".
        return ("" + BigDecimal("" + (rate ?: "0.0")).setScale(2, RoundingMode.HALF_UP) + unit)
    }
}
