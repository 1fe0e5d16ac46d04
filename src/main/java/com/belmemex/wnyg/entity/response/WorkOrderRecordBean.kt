/*
 * Holds one work order from the order list response and derives the text, colour resource and
 * countdown info a list item shows from it. Nullable response fields are turned into empty strings
 * or defaults here, so these methods return non-null values. The status methods each null-check
 * orderStatus first, then convert its value to an Int and compare it with WorkOrderStatusEnum
 * codes. getOvertimeShowInfo also needs a Context, because its tip texts come from string
 * resources.
 */
package com.belmemex.wnyg.entity.response

import android.content.Context
import android.text.TextUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.WorkOrderOverTimeInfoBean
import com.belmemex.wnyg.entity.datasource.WorkOrderStatusEnum
import com.belmemex.wnyg.ext.formatName
import com.belmemex.wnyg.ext.formatPhone
import com.pelmeza.basecore.util.device.DurationFormatter
import com.belmemex.wnyg.utils.DateUtils

/**
 * @description: 获取工单列表响应数据
 */
class WorkOrderRecordBean(
        val owner: Boolean?,//是否提单人
        val orderId: String?,
        val orderNo: String?,
        val orderTypeName: String?,//工单类型
        val orderTypeValue: String?,
        val informant: String?,//联系人姓名
        val phone: String?,//联系人电话
        val ownerOrderTypeName: String?,//维度类型名称
        val ownerOrderTypeValue: String?,//维度类型值

        val remark: String?,

        val orderStatus: NameAndValueBean?,//订单状态

        val solutionStatus: Boolean?,//反馈状态,true已反馈

        val createdAt: String?,
        val address: String?,
        val communityName: String?,
        val houseId: String?,
        val planArriveAt: String?,//计划到达时间
        val planCompleteAt: String?,//计划完工时间
        val planAcceptAt: String?,//计划受理时间

        val confirm: Boolean?,//是否客户确认，true:客户已确认

        val confirmAt: String?,
        val confirmRemark: String?,
        val confirmUserName: String?,
        val confirmWeight: String?,//客户确认工单权重，本字段有值则显示为该值，无值取weight
        val manHour: Int?,//工时
        val weight: String?,//系统计算的权重
        val projectName: String?,//派单同工程部的项目名称
        val informantSubject: String?//提单人提单平台
) {

    /**
     * 是否选中
     */
    var isSelect: Boolean = false

    /**
     * 是否已客户确认
     */
    fun hasConfirm(): Boolean {
        // A null confirm counts as not confirmed; only an explicit true returns true.
        return confirm == true
    }

    /**
     *  是否是客服自己提单的
     */
    fun isCustomTicket(): Boolean {
        // TextUtils.equals returns false when informantSubject is null, so a missing value makes
        // isCustomTicket false.
        return TextUtils.equals(informantSubject, "1")
    }

    fun projectName(): String {
        return projectName ?: ""
    }

    /**
     * 工时显示文本
     */
    fun manHourShow(): String {
        // A null manHour is formatted as zero instead of being skipped, so some text is always
        // produced.
        return DurationFormatter.formatMinutes(manHour ?: 0)
    }

    /**
     * 有客户确认的工单权重则显示该值，否则显示系统计算的工单权重
     */
    fun manHourWeightShow(): String {
        // isEmpty is true for both null and an empty string, so either case falls back to weight;
        // e.g. confirmWeight null and weight 3 gives 3, while confirmWeight 5 gives 5.
        if (!TextUtils.isEmpty(confirmWeight)) {
            // isEmpty has already ruled out null here, so the elvis part is never reached and only
            // satisfies the String? type.
            return confirmWeight ?: ""
        }
        return weight ?: ""
    }

    fun getNameAndPhone(): String {
        // A null phone is formatted as an empty string, and the two parts are always joined by one
        // space, even when either is blank.
        return "${formatName(informant)} ${(phone ?: "").formatPhone()}"
    }


    /**
     * Closed, done, and the pair confirm and to-visit get fixed labels, with confirm and to-visit
     * sharing one finished label. Every other code shows the name sent with the status.
     */
    fun getOrderStateTextShow(): String {
        if (orderStatus == null) {
            return ""
        }
        // orderStatus is a val, so the null check above lets it be read here without a safe call.
        val orderStatusInt = orderStatus.value.toInt()
        return when {
            orderStatusInt == WorkOrderStatusEnum.CLOSED.code -> {
                "已关闭"
            }

            orderStatusInt == WorkOrderStatusEnum.CONFIRM.code
                    || orderStatusInt == WorkOrderStatusEnum.TO_VISIT.code -> {
                "已完工"
            }

            orderStatusInt == WorkOrderStatusEnum.DONE.code -> {
                "已关单"
            }

            else -> {
                // Any unlisted code falls back to the status name from the response, or an empty
                // string if that name is null.
                orderStatus.name ?: ""
            }
        }
    }

    /**
     * Uses the same mapping as getOrderStateTextShow, except that CONFIRM has no fixed label here
     * and so shows the status name from the response.
     */
    fun getAllOrderStateTextShow(): String {
        if (orderStatus == null) {
            return ""
        }
        val orderStatusInt = orderStatus.value.toInt()
        return when {
            orderStatusInt == WorkOrderStatusEnum.CLOSED.code -> {
                "已关闭"
            }

            orderStatusInt == WorkOrderStatusEnum.TO_VISIT.code -> {
                "已完工"
            }

            orderStatusInt == WorkOrderStatusEnum.DONE.code -> {
                "已关单"
            }

            else -> {
                orderStatus.name ?: ""
            }
        }
    }

    /**
     * 根据工单状态获取文字颜色
     */
    fun getOrderStateTextColor(): Int {
        // A missing status gets the same colour as the audit states and any unlisted code.
        if (orderStatus == null) {
            return R.color.textcolor_6c
        }
        val orderStatusInt = orderStatus.value.toInt()
        return when {
            orderStatusInt == WorkOrderStatusEnum.CREATE.code
                    || orderStatusInt == WorkOrderStatusEnum.SEND.code
                    || orderStatusInt == WorkOrderStatusEnum.ARRIVE.code
                    || orderStatusInt == WorkOrderStatusEnum.COMPLETED.code
                    || orderStatusInt == WorkOrderStatusEnum.CONFIRM.code
                    || orderStatusInt == WorkOrderStatusEnum.TO_VISIT.code
                    || orderStatusInt == WorkOrderStatusEnum.STAFF_ARRIVE.code
                    || orderStatusInt == WorkOrderStatusEnum.DONE.code
                    || orderStatusInt == WorkOrderStatusEnum.ACCEPT.code -> {
                2131099759
            }

            // Closed, pending, delay and unsolved states share textcolor_c1.
            orderStatusInt == WorkOrderStatusEnum.CLOSED.code
                    || orderStatusInt == WorkOrderStatusEnum.PENDING.code
                    || orderStatusInt == WorkOrderStatusEnum.DELAY.code
                    || orderStatusInt == WorkOrderStatusEnum.UNSOLVED.code -> {
                R.color.textcolor_c1
            }

            // These audit codes return the same colour as the else branch, so audit states and
            // unknown codes look alike.
            orderStatusInt == WorkOrderStatusEnum.TURN_AUDIT.code
                    || orderStatusInt == WorkOrderStatusEnum.PENDING_AUDIT.code
                    || orderStatusInt == WorkOrderStatusEnum.ADD_PEOPLE_AUDIT.code
                    || orderStatusInt == WorkOrderStatusEnum.DELAY_AUDIT.code
                    || orderStatusInt == WorkOrderStatusEnum.MAN_HOUR_AUDIT.code
                    || orderStatusInt == WorkOrderStatusEnum.CLOSE_AUDIT.code -> {
                R.color.textcolor_6c
            }

            else -> {
                R.color.textcolor_6c
            }
        }
    }

    /**
     * 获取不同状态显示倒计时信息
     */
    fun getOvertimeShowInfo(context: Context): WorkOrderOverTimeInfoBean {
        // Returns a default info bean when status is null. The same default is returned for any
        // state other than accept, arrive and complete, for an empty plan time, and when parsing
        // yields no time.
        if (null == this.orderStatus) {
            return WorkOrderOverTimeInfoBean()
        }
        var planTimeStamp = 0L
        val stateInt = orderStatus.value.toInt()
        var result: WorkOrderOverTimeInfoBean = WorkOrderOverTimeInfoBean()
        when (stateInt) {
            WorkOrderStatusEnum.ACCEPT.code -> {
                if (TextUtils.isEmpty(planAcceptAt)) {
                    return result
                }
                // parseDate may return null. That becomes 0, which fails the check below, so
                // result stays the default bean.
                planTimeStamp = DateUtils.parseDate(planAcceptAt, DateUtils.DEFAULT_PATTERN)?.time ?: 0L
                if (planTimeStamp > 0) {
                    result = WorkOrderOverTimeInfoBean.getInfoByTime(planTimeStamp, "受理")
                    //未超时
                    if (!result.isOvertime) {
                        result.desc = context.getString(R.string.work_order_overtime_tip1)
                        // Before the deadline, the accept tip shows only in the last minutes: with
                        // hour and minute as filled in by getInfoByTime, 0 h 3 min shows it, while
                        // 0 h 4 min or 1 h 0 min does not.
                        result.isShow = result.hour == 0 && result.minute < 4
                    } else {
                        result.desc = context.getString(R.string.work_order_overtime_tip2)
                        // Once overtime, the overdue tip is shown whatever the amount of time.
                        result.isShow = true
                    }
                }
            }

            WorkOrderStatusEnum.ARRIVE.code -> {
                if (TextUtils.isEmpty(planArriveAt)) {
                    return result
                }
                planTimeStamp = DateUtils.parseDate(planArriveAt, DateUtils.DEFAULT_PATTERN)?.time ?: 0L
                if (planTimeStamp > 0) {
                    result = WorkOrderOverTimeInfoBean.getInfoByTime(planTimeStamp, "到场")
                    //未超时
                    if (!result.isOvertime) {
                        result.desc = context.getString(R.string.work_order_overtime_tip3)
                        // Arrival uses the same under-four-minute window as acceptance.
                        result.isShow = result.hour == 0 && result.minute < 4
                    } else {
                        result.desc = context.getString(R.string.work_order_overtime_tip4)
                        result.isShow = true
                    }
                }
            }

            WorkOrderStatusEnum.COMPLETED.code -> {
                if (TextUtils.isEmpty(planCompleteAt)) {
                    return result
                }
                planTimeStamp = DateUtils.parseDate(planCompleteAt, DateUtils.DEFAULT_PATTERN)?.time ?: 0L
                if (planTimeStamp > 0) {
                    result = WorkOrderOverTimeInfoBean.getInfoByTime(planTimeStamp, "完工")
                    //未超时
                    if (!result.isOvertime) {
                        result.desc = context.getString(R.string.work_order_overtime_tip5)
                        // Completion uses a wider window: any remaining time with hour below 8
                        // shows the tip, e.g. 7 h 59 min shows it and 8 h 0 min does not.
                        result.isShow = result.hour < 8
                    } else {
                        result.desc = context.getString(R.string.work_order_overtime_tip6)
                        result.isShow = true
                    }
                }
            }

            else -> {
            }
        }

        // result is replaced only inside a state branch, and only after a positive timestamp is
        // parsed.
        return result
    }

}
