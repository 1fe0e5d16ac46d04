/*
 * Holds one staff member's monthly subsidy figures as nullable strings and derives the month from
 * the monthly text, returning an empty string whenever that cannot be done.
 */
package com.taltatix.ticket.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.util.DateFormatUtils

/**
 * 工单-补贴-详情
 */
class TicketOrderSubsidyDetailBean(
    val amount: String?,                       //补贴金额
    val companySatisfactionRate: String?,      //公司满意度
    val monthly: String?,                      //补贴月份
    val perCapitaOrderCount: String?,          //人均回单量
    val satisfactionOrderCount: String?,       //满意回单量
    val staffName: String?,                     //员工名称
    val staffPhone: String?,                   //手机号
    val staffPositions: String?,               //员工岗位
    val staffSatisfactionRate: String?,        //员工满意度
    val totalAmount: String?                   //补贴合计
) {
    fun getMonth(): String {
        if (TextUtils.isEmpty(monthly)) {
            return ""
        } else {
            try {
                // monthly must match the year-month pattern with Chinese year and month markers; a
                // null parse result and a thrown parse error both drop through to the empty-string
                // return.
                val format = DateFormatUtils.parseDate(monthly ?: "", "yyyy年MM月")
                if (format != null) return "${DateFormatUtils.getMonth(format)}"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

}
