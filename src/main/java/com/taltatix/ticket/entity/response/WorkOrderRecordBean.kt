/*
 * Holds one work order from a response and turns its raw fields into display values: status labels
 * and colours, a masked applicant name and phone, overtime hints and man-hour text. Status-based
 * members read orderStatus.value as an integer and compare it with WorkOrderStatusEnum codes. When
 * orderStatus is null they return an empty string, the default colour or an empty overtime bean.
 * getOvertimeShowInfo picks the planned-time field that matches the current status and passes it
 * to WorkOrderOverTimeInfoBean.getInfoByTime, then sets the description and visibility on the bean
 * it gets back. The only mutable state is isSelect.
 */
package com.taltatix.ticket.entity.response

import android.content.Context
import android.text.TextUtils
import app.ui.helper.maskName
import app.ui.helper.maskPhone
import com.taltatix.ticket.ColorIds
import com.taltatix.ticket.TicketStrings
import com.taltatix.ticket.entity.WorkOrderOverTimeInfoBean
import com.taltatix.ticket.entity.WorkOrderStatusEnum
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.util.DateUtils2
import com.pelmeza.basecore.util.device.DurationFormatter

/**
 * 工单实体
 */
class WorkOrderRecordBean(
        val owner: Boolean?,// 是否是我的工单
        val orderId: String?,// 工单Id
        val orderNo: String?,// no
        val orderTypeName: String?,// 工单类型名称
        val orderTypeValue: String?, // 工单类型代码
        val informant: String?,// 申请人姓名
        val phone: String?,// 申请人电话
        val ownerOrderTypeName: String?,// 区分我的哪个
        val ownerOrderTypeValue: String?,// 区分我的哪个 code
        val remark: String?,// 备注
        val orderStatus: NameAndValueBean?,// 工单状态
        val solutionStatus: Boolean?,// 是否解决
        val createdAt: String?,// 提单时间
        val address: String?,// 地址
        val communityName: String?,// 小区名称
        val houseId: String?,// 房屋ID
        val planArriveAt: String?,// 期望服务时间
        val planCompleteAt: String?,// 期望完结时间
        val planAcceptAt: String?,// 期望受理时间

        val confirm: Boolean?,// 是否确认完工
        val confirmAt: String?,// 确认完工时间
        val confirmRemark: String?,// 确认完工 描述
        val confirmUserName: String?,// 确认完工 对象名字
        val confirmWeight: String?,// 确认完工的人天
        val manHour: Int?,// 工作时间
        val weight: String?,// 派单时 指派的人天
        val projectName: String?,
        //工单属性，空字符串或者非1 是 普通工单，1 自定义工单
        val informantSubject: String?
) {

    /**
     * Not a constructor parameter, so it always starts as false and is changed only by callers.
     */
    var isSelect = false


    /**
     * 状态
     */
    fun getOrderStateTextShow(): String {
        if (orderStatus == null) {
            return ""
        }
        val currentStatus = orderStatus.value.toInt()
        // CONFIRM and TO_VISIT share the same completed label here, while getAllOrderStateTextShow
        // gives that fixed label only to TO_VISIT.
        return if (currentStatus == WorkOrderStatusEnum.CLOSED.code) {
            "已关闭"
        } else if (currentStatus == WorkOrderStatusEnum.CONFIRM.code || currentStatus == WorkOrderStatusEnum.TO_VISIT.code) {
            "已完工"
        } else if (currentStatus == WorkOrderStatusEnum.DONE.code) {
            "已关单"
        } else {
            // Any other status shows the name sent with the status, or an empty string if that
            // name is null.
            orderStatus.name ?: ""
        }
    }

    /**
     * 状态
     */
    fun getAllOrderStateTextShow(): String {
        if (orderStatus == null) {
            return ""
        }
        val currentStatus = orderStatus.value.toInt()
        // Unlike getOrderStateTextShow, CONFIRM falls through to the else branch, so it shows
        // orderStatus.name instead of the completed label.
        return if (currentStatus == WorkOrderStatusEnum.CLOSED.code) {
            "已关闭"
        } else if (currentStatus == WorkOrderStatusEnum.TO_VISIT.code) {
            "已完工"
        } else if (currentStatus == WorkOrderStatusEnum.DONE.code) {
            "已关单"
        } else {
            orderStatus.name ?: ""
        }
    }


    val orderStateTextColor: Int
        get() {
            if (orderStatus == null) {
                return ColorIds.statusDefault
            }
            val currentStatus = orderStatus.value.toInt()
            // These working states all map to the processing colour. CLOSED, PENDING, DELAY and
            // UNSOLVED map to the abnormal colour. The audit states and any unlisted code fall
            // back to the default colour.
            return if (currentStatus == WorkOrderStatusEnum.CREATE.code
                    || currentStatus == WorkOrderStatusEnum.SEND.code
                    || currentStatus == WorkOrderStatusEnum.ARRIVE.code
                    || currentStatus == WorkOrderStatusEnum.COMPLETED.code
                    || currentStatus == WorkOrderStatusEnum.CONFIRM.code
                    || currentStatus == WorkOrderStatusEnum.TO_VISIT.code
                    || currentStatus == WorkOrderStatusEnum.STAFF_ARRIVE.code
                    || currentStatus == WorkOrderStatusEnum.DONE.code
                    || currentStatus == WorkOrderStatusEnum.ACCEPT.code
            ) {
                ColorIds.statusProcessing
            } else if (currentStatus == WorkOrderStatusEnum.CLOSED.code) {
                ColorIds.statusAbnormal
            } else if (currentStatus == WorkOrderStatusEnum.PENDING.code
                    || currentStatus == WorkOrderStatusEnum.DELAY.code
                    || currentStatus == WorkOrderStatusEnum.UNSOLVED.code
            ) {
                ColorIds.statusAbnormal
            } else if (currentStatus == WorkOrderStatusEnum.TURN_AUDIT.code
                    || currentStatus == WorkOrderStatusEnum.PENDING_AUDIT.code
                    || currentStatus == WorkOrderStatusEnum.ADD_PEOPLE_AUDIT.code
                    || currentStatus == WorkOrderStatusEnum.DELAY_AUDIT.code
                    || currentStatus == WorkOrderStatusEnum.MAN_HOUR_AUDIT.code
                    || currentStatus == WorkOrderStatusEnum.CLOSE_AUDIT.code
            ) {
                ColorIds.statusDefault
            } else {
                ColorIds.statusDefault
            }
        }

    /**
     * 申请人姓名加电话 一起显示
     */
    fun getNameAndPhone(): String {
        // A null phone is passed as an empty string, while informant is passed as it is. The two
        // masked parts are joined by one space.
        return "${maskName(informant)} ${maskPhone(phone ?: "")}"
    }

    /**
     * 按工单状态返回超时提示信息
     * @param context 用于读取提示文案
     * @return 对应超时信息
     */
    fun getOvertimeShowInfo(context: Context): WorkOrderOverTimeInfoBean {
        // This default bean is returned unchanged unless the status is ACCEPT, ARRIVE or COMPLETED
        // and the matching planned time parses to a positive value.
        var tag = WorkOrderOverTimeInfoBean()
        if (orderStatus != null) {
            val statusValue = orderStatus.value.toInt()
            if (statusValue == WorkOrderStatusEnum.ACCEPT.code) {
                //受理：受理超时
                if (!TextUtils.isEmpty(planAcceptAt)) {
                    // A time that cannot be parsed becomes 0, and the check below then skips it,
                    // so the default bean is kept.
                    val planTime = DateUtils2.transformToDate(planAcceptAt, DateUtils2.FORMAT_DATE_TIME)?.time ?: 0L
                    if (planTime > 0) {
                        tag = WorkOrderOverTimeInfoBean.getInfoByTime(planTime, "受理")
                        if (!tag.isOvertime) {
                            //未超时
                            tag.desc = context.getString(TicketStrings.work_order_overtime_tip1)
                            // A pending acceptance is flagged only when getInfoByTime reports hour
                            // 0 and a minute below 4. For example, 0h3m is shown and 0h4m is
                            // hidden. An overdue one is always shown.
                            tag.isShow = if (tag.hour == 0 && tag.minute < 4) true else false
                        } else {
                            //已超时
                            tag.desc = context.getString(TicketStrings.work_order_overtime_tip2)
                            tag.isShow = true
                        }
                    }
                }
            } else if (statusValue == WorkOrderStatusEnum.ARRIVE.code) {
                //到场超时
                if (!TextUtils.isEmpty(planArriveAt)) {
                    val planTime = DateUtils2.transformToDate(planArriveAt, DateUtils2.FORMAT_DATE_TIME)?.time ?: 0L
                    if (planTime > 0) {
                        tag = WorkOrderOverTimeInfoBean.getInfoByTime(planTime, "到场")
                        if (!tag.isOvertime) {
                            //未超时
                            tag.desc = context.getString(TicketStrings.work_order_overtime_tip3)
                            // Same rule as for acceptance: shown only at hour 0 with a minute
                            // below 4.
                            tag.isShow = if (tag.hour == 0 && tag.minute < 4) true else false
                        } else {
                            //已超时
                            tag.desc = context.getString(TicketStrings.work_order_overtime_tip4)
                            tag.isShow = true
                        }
                    }
                }
            } else if (statusValue == WorkOrderStatusEnum.COMPLETED.code) {
                //处理，处理超时
                if (!TextUtils.isEmpty(planCompleteAt)) {
                    val planTime = DateUtils2.transformToDate(planCompleteAt, DateUtils2.FORMAT_DATE_TIME)?.time ?: 0L
                    if (planTime > 0) {
                        tag = WorkOrderOverTimeInfoBean.getInfoByTime(planTime, "完工")
                        if (!tag.isOvertime) {
                            //未超时
                            tag.desc = context.getString(TicketStrings.work_order_overtime_tip5)
                            // Completion uses a wider window than acceptance or arrival. Any hour
                            // value below 8 is shown, so 7h59m shows and 8h0m does not.
                            tag.isShow = if (tag.hour < 8) true else false
                        } else {
                            //已超时
                            tag.desc = context.getString(TicketStrings.work_order_overtime_tip6)
                            tag.isShow = true
                        }
                    }
                }
            }
        }
        return tag
    }


    /**
     * 是否 确认完工
     * 已确认
     */
    fun hasConfirm(): Boolean {
        // A null confirm counts as not confirmed.
        return confirm == true
    }

    /**
     * 空-不显示
     * 不为空-显示
     * 优先确认完工人天--》 派单人员工时
     */
    fun manHourWeightShow(): String {

        // The confirmed weight wins when it is non-empty. If it is null or an empty string, the
        // weight given at dispatch is used. If both are null, the result is an empty string.
        if (!TextUtils.isEmpty(confirmWeight)) {
            return confirmWeight ?: ""
        }

        return weight ?: ""
    }

    /**
     * 用户填写的工时
     */
    fun manHourShow(): String {
        // A null manHour is formatted as 0.
        return DurationFormatter.formatMinutes(manHour ?: 0)
    }


    //工单属性，空字符串或者非1 是 普通工单，1 自定义工单
    fun isCustomTicket(): Boolean {
        // TextUtils.equals accepts null, so only the exact string "1" counts as custom. Null, an
        // empty string or any other value means a normal ticket.
        return TextUtils.equals("1", informantSubject)
    }

    /**
     * Gives the project name, or an empty string when it is null.
     */
    fun projectName(): String {
        return projectName ?: ""
    }

}
