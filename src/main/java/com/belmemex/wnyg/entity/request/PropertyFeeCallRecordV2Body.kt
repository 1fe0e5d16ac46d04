/*
 * Holds the filters for a fee reminder record request; isEmpty and reset cover only the bill year
 * and the date range, so staffId, projectId, billStatus and keyword survive a reset.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

/**
 * Description: 物业费催费记录请求
 **/
class PropertyFeeCallRecordV2Body {

    /**
     * 账单年度
     */
    var billType: String? = null

    var staffId: String? = null

    /**
     * 项目ID
     */
    var projectId: String? = null

    /**
     * 筛选框 选择的 缴费状态
     */
    var billStatus: String? = null

    /**
     * 结束时间
     */
    var endDate: String? = null

    /**
     * 开始时间
     */
    var startDate: String? = null

    var keyword: String? = null

    /**
     * Null and empty strings both count as unset.
     */
    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(billType) && TextUtils.isEmpty(endDate) && TextUtils.isEmpty(startDate)
    }

    /**
     * Clearing these three fields makes isEmpty return true afterwards.
     */
    fun reset() {
        billType = null
        endDate = null
        startDate = null
    }

}
