/*
 * One repayment plan of a contract, with dates, fees and a nullable numeric status that
 * returnStatus reads with a default.
 */
package com.belmemex.wnyg.entity.response

import java.io.Serializable

class FeeCollectionCompanyTaskPlanListBean(
        //收缴时间
        val returnedAt: String?,
        val contractId: String?,
        //当前计划缴纳费用
        val currentFee: String?,
        val feeItemId: String?,
        val feeItemName: String?,
        val organizationId: String?,
        //合同费用
        val planFee: String?,
        val planId: String?,
        val planName:String?,
        //计划缴纳日期(期次)
        val planReturnedDate: String?,
        val remark: String?,
        val returned: Boolean?,
        //已收缴费用
        val returnedFee: String?,
        val serviceEndDate: String?,
        val serviceStartDate: String?,
        val returnedStatus: Int?,
) : Serializable {
    /**
     * These are the only named codes for returnedStatus, and nothing here checks that a received
     * value is one of them.
     */
    companion object {
        //未缴费
        const val STATUS_NOT_RETURNED = 0
        //缴费部分
        const val STATUS_PART_RETURNED = 1
        //缴费完成
        const val STATUS_RETURNED = 2
    }
    /**
     * Gives a non-null view of returnedStatus. A null status maps to STATUS_NOT_RETURNED (0), so
     * the plan reads as unpaid. Any other value, such as 5, passes through unchanged.
     */
    val returnStatus: Int
        get() = returnedStatus ?: STATUS_NOT_RETURNED
}
