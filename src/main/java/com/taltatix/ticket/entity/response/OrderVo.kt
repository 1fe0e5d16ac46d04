/*
 * OrderVo holds one work order and works out display and permission flags from its status code,
 * its order type and its handler list. Most checks compare orderStatus.value with
 * WorkOrderStatusEnum codes turned into strings, so a status matches only on an exact string
 * match. The role checks walk handlers and match each staffId against Settings.Account.staffId.
 * getDealUserRole folds those matches into one role, which isComplainOrderDealUser,
 * isComplainPrincipal and isNoneDealUser then read. The hour text multiplies manHour by a
 * coefficient through DurationFormatter, and getOvertimeShowInfo picks a planned deadline by
 * status and decides whether to warn about it.
 */
package com.taltatix.ticket.entity.response

import android.text.TextUtils
import com.taltatix.ticket.entity.WorkOrderDealRoleEnum
import com.taltatix.ticket.entity.WorkOrderOverTimeInfoBean
import com.taltatix.ticket.entity.WorkOrderStatusEnum
import com.taltatix.ticket.entity.request.WorkOrderFile
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.util.DateUtils2
import com.pelmeza.basecore.util.device.DurationFormatter

/**
 * orderStatus and solutionStatus are the only non-null properties without defaults. The equipment
 * fields and elevator are var, so they can change after construction, and that affects
 * showElevatorInfo.
 */
data class OrderVo(
    val orderId: String,//工单Id
    val orderNo: String?,//工单单号
    val projectId: String?,//项目Id
    val projectName: String?,//项目名称
    val projectFullName: String?,//项目完整名称
    val communityId: String?,
    val communityName: String?,//小区名称
    val houseId: String?,
    val address: String?,//详细地址
    val informant: String?,//报障人
    val informantSubject: String?,//报障人类型
    val phone: String?,//联系电话
    val lineName: String?,//工单线描述
    val lineValue: String?,//工单线编码
    val orderTypeName: String?,//工单类型描述
    val orderTypeValue: String?,//工单类型编码
    val owner: Boolean?,
    val ownerOrderTypeName: String?,
    val ownerOrderTypeValue: String?,
    val subjectId: String?,//故障表单ID
    val subjectName: String?,//故障表单名称
    val priority: Int?,//优先级
    val remark: String?,//备注
    val files: List<WorkOrderFile>?,//附件列表
    val handlers: List<WorkOrderHandle>?,//处理人列表
    val orderStatus: NameAndValueBean,//工单状态
    val solutionStatus: Boolean,//解决状态
    val createdAt: String?,//创建时间
    var equipmentAddress: String?,//设备地址
    var equipmentName: String?,//设备名称
    var equipmentNumber: String?,
    var equipmentId: String?,
    var elevatorEquipment: Boolean?,
    val planArriveAt: String?,//计划到场时间
    val planCompleteAt: String?,//计划完工时间
    val planAcceptAt: String?,//计划受理时间
    val visit: String?,//回访内容
    val pendingAt: String?,
    val maintenanceStaffName: String? = null,//维修人员名称
    val maintenanceStaffPhone: String? = null,//维修人员电话
    val maintenanceUnit: String?,
    val maintenanceUnitId: String?,//维修单位id
    val maintenanceUnitName: String?,//维修单位名称
    val notification: Boolean?,//是否已通知维修单位
    var elevator: Boolean?,
    val send: Boolean?,
    val sendRemark: String?,
    val manHour: String?,//初次核定工时
    val weight: String?,//初次核定复杂系数
    val appealWeight: String?,//上诉确认系数
    val confirmWeight: String?,//核定复杂系数
    val reportCount: Int?,//标记问题次数
    val delaySign: String?,//是否延期申请中
    val completeFeedback: Boolean?,
    val reassignment: Boolean?,
    val hasBindHouse: Boolean?,
    val sourceName: String?,
    val sourceValue: String?,
    val defectName: String?,//缺陷分类
    val type: String?,
    val reserveStatus: String?
) {
    // Non-complaint orders always get false. A complaint order needs status ACCEPT or COMPLETED. A
    // handler or assistant also needs completeFeedback to be exactly false, so a null feedback
    // hides the edit for them.
    fun showEditOrderType(): Boolean {
        var showEdit = false
        if (isComplaintOrder()) {
            // The double negation !(!a && !b) reduces to a || b, meaning the status is ACCEPT or
            // COMPLETED.
            showEdit =
                !(!TextUtils.equals(
                    orderStatus.value,
                    (WorkOrderStatusEnum.ACCEPT.code.toString())
                ) && !TextUtils.equals(
                    orderStatus.value,
                    WorkOrderStatusEnum.COMPLETED.code.toString()
                ))


            if (isComplainOrderDealUser()) {
                if (showEdit) {
                    showEdit = completeFeedback == false
                }
            }
        }

        return showEdit
    }

    // This uses the first coefficient, weight, and ignores the appeal and confirm coefficients
    // that changeHourShow prefers.
    private fun manHourShow(): String {
        //工时
        val manHourStr = DurationFormatter.multiplyRounded(
            manHour,
            weight
        )
        return DurationFormatter.formatMinutes(manHourStr)
    }

    fun showCommentQrInfo() = false

    // A null or empty subjectName returns "" with no hour text. Otherwise the result is the name,
    // a space, then the text from manHourShow.
    fun subjectNameShow(): String {
        if (TextUtils.isEmpty(subjectName)) {
            return ""
        }
        return "$subjectName ${manHourShow()}"
    }

    // True only when type is exactly "2". A null type gives false.
    fun isFunctionalTicket(): Boolean {
        return TextUtils.equals(type, "2")
    }

    // Blocks editing in CLOSED, DONE, CONFIRM, TO_VISIT and UNSOLVED. Every other value returns
    // true, including codes outside the enum.
    fun canEditProblem(): Boolean {
        return !TextUtils.equals(
            orderStatus.value,
            WorkOrderStatusEnum.CLOSED.code.toString()
        ) && !TextUtils.equals(
            orderStatus.value,
            WorkOrderStatusEnum.DONE.code.toString()
        ) && !TextUtils.equals(
            orderStatus.value,
            WorkOrderStatusEnum.CONFIRM.code.toString()
        ) && !TextUtils.equals(
            orderStatus.value,
            WorkOrderStatusEnum.TO_VISIT.code.toString()
        ) && !TextUtils.equals(
            orderStatus.value,
            WorkOrderStatusEnum.UNSOLVED.code.toString()
        )
    }

    // This is narrower than canEditProblem because only CLOSED and DONE block marking. So a
    // CONFIRM order can be marked but not edited.
    fun canMarkProblem(): Boolean {
        return !TextUtils.equals(
            orderStatus.value,
            (WorkOrderStatusEnum.CLOSED.code.toString())
        ) && !TextUtils.equals(
            orderStatus.value,
            WorkOrderStatusEnum.DONE.code.toString()
        )
    }

    // A null reportCount counts as 0, so it gives false.
    fun hasReport() = (reportCount ?: 0) > 0

    // Only the exact string "1" means a delay application is pending. Null, empty or any other
    // value gives false.
    fun isDelayApply(): Boolean {
        if (TextUtils.isEmpty(delaySign)) return false
        return TextUtils.equals(delaySign, "1")
    }

    /**
     * 变更工时
     */
    fun changeHourShow(): String {
        // The coefficient is chosen in priority order: appealWeight, then confirmWeight, then
        // weight. For example, appealWeight "" with confirmWeight "1.2" picks "1.2".
        var workHour = weight
        if (!TextUtils.isEmpty(appealWeight)) {
            workHour = appealWeight
        } else {
            if (!TextUtils.isEmpty(confirmWeight)) {
                workHour = confirmWeight
            }
        }

        //工时
        val manHourStr = DurationFormatter.multiplyRounded(
            manHour,
            workHour
        )
        return DurationFormatter.formatMinutes(manHourStr)
    }

    //是否显示升降梯标记
    fun showElevatorInfo(): Boolean {
        // Null is treated as false. Even when elevator is true, the mark stays hidden while the
        // order is in SEND or CREATE.
        val reportInfo = elevator != null && elevator!!

        val crashStatus = !TextUtils.equals(
            orderStatus.value,
            (WorkOrderStatusEnum.SEND.code.toString())
        ) && !TextUtils.equals(
            orderStatus.value,
            WorkOrderStatusEnum.CREATE.code.toString()
        )

        return reportInfo && crashStatus
    }

    fun hasNoticeMaintenance() = notification == true

    //是否已完工反馈
    fun hasDoneFeedBack() = completeFeedback == true

    /**
     * 是否可编辑工单类型信息
     */
    fun showEditOrderTypeInfo(): Boolean {
        // Needs the line info to be editable and the maintenance unit not yet notified. A null
        // notification counts as not notified.
        return showEditOrderLineInfo() && (notification == null || !notification!!)
    }

    /**
     * 是否可编辑工单线信息
     */
    fun showEditOrderLineInfo(): Boolean {
        // The trailing && isCurrentUserHandlePerson() binds only to the else branch. A complaint
        // order is editable in ACCEPT with no handler check, while other orders need ARRIVE or
        // ACCEPT and the current user must be allowed to handle them.
        return if (isComplaintOrder()) {
            TextUtils.equals(
                orderStatus.value,
                WorkOrderStatusEnum.ACCEPT.code.toString()
            )
        } else (TextUtils.equals(
            orderStatus.value,
            (WorkOrderStatusEnum.ARRIVE.code.toString())
        )
                || TextUtils.equals(
            orderStatus.value,
            WorkOrderStatusEnum.ACCEPT.code.toString()
        ))
                && isCurrentUserHandlePerson()
    }

    /**
     * 是否是投诉工单
     */
    fun isComplaintOrder(): Boolean {
        // Order type code "1" marks a complaint. A null orderTypeValue gives false.
        return TextUtils.equals(orderTypeValue, "1")
    }

    fun isCustomTicket(): Boolean {
        // True only when informantSubject is "1".
        return TextUtils.equals(informantSubject, "1")
    }

    /**
     * 是否显示工单流转信息
     */
    fun showWorkOrderFlowInfo(): Boolean {
        // Flow info is hidden only in CREATE and SEND.
        return !TextUtils.equals(
            orderStatus.value,
            (WorkOrderStatusEnum.CREATE.code.toString())
        ) && !TextUtils.equals(
            orderStatus.value,
            WorkOrderStatusEnum.SEND.code.toString()
        )
    }

    /**
     * 获取维修单位通知结果
     */
    fun noticeMaintenanceUnitResult(): String {
        // Null and false both give the not-notified text.
        if (notification == null) return "未通知"
        return if (notification!!) {
            "已通知"
        } else {
            "未通知"
        }
    }

    // A null reserveStatus falls back to "0".
    fun reserveStatusValue() = reserveStatus ?: "0"

    fun elevatorEquipmentValue(): Boolean {
        return elevatorEquipment ?: false
    }

    /**
     * 是否是投诉工单处理人
     */
    fun isComplainOrderDealUser(): Boolean {
        // Only HANDLER or ASSISTANT count. A user listed as both principal and handler gets
        // PRINCIPAL_HANDLER, so this returns false for them, and so does isComplainPrincipal.
        if (!isComplaintOrder()) {
            return false
        }
        if (handlers == null || handlers.isEmpty()) {
            return false
        }
        val dealRole = getDealUserRole()
        return dealRole == WorkOrderDealRoleEnum.HANDLER
                || dealRole == WorkOrderDealRoleEnum.ASSISTANT
    }

    /**
     * 是否是投诉工单负责人
     */
    fun isComplainPrincipal(): Boolean {
        if (!isComplaintOrder()) {
            return false
        }
        if (handlers == null || handlers.isEmpty()) {
            return false
        }
        val dealRole = getDealUserRole()
        return dealRole == WorkOrderDealRoleEnum.PRINCIPAL
    }

    // An empty or null handler list counts as having no dealing user.
    fun isNoneDealUser(): Boolean {
        if (handlers == null || handlers.isEmpty()) {
            return true
        }
        val dealRole = getDealUserRole()
        return dealRole == WorkOrderDealRoleEnum.NONE
    }

    // Flags are collected across every handler entry for the signed-in staff, because one person
    // can appear several times with different handlerType values. Any handlerType other than "4",
    // "1" or "2" is ignored.
    fun getDealUserRole(): WorkOrderDealRoleEnum {
        if (handlers == null || handlers.isEmpty()) {
            return WorkOrderDealRoleEnum.NONE
        }
        var isPrincipal = false//是否负责人
        var isHandler = false//是否处理人
        var isAssistant = false//是否协助处理人
        handlers.forEach {
            if (TextUtils.equals(it.staffId, Settings.Account.staffId)) {
                if (TextUtils.equals(it.handlerType, "4")) {
                    isPrincipal = true
                }
                if (TextUtils.equals(it.handlerType, "1")) {
                    isHandler = true
                }
                if (TextUtils.equals(it.handlerType, "2")) {
                    isAssistant = true
                }
            }
        }
        when {
            // Precedence is principal+handler, then principal, then handler, then assistant. For
            // example, entries "4" and "2" for the same staff give PRINCIPAL, and the assistant
            // flag is dropped.
            isPrincipal && isHandler -> {
                return WorkOrderDealRoleEnum.PRINCIPAL_HANDLER
            }
            isPrincipal -> {
                return WorkOrderDealRoleEnum.PRINCIPAL
            }
            isHandler -> {
                return WorkOrderDealRoleEnum.HANDLER
            }
            isAssistant -> {
                return WorkOrderDealRoleEnum.ASSISTANT
            }
        }

        return WorkOrderDealRoleEnum.NONE
    }

    /**
     * 是否是真实处理人
     */
    fun isRealHandlePerson(): Boolean {
        // True when any entry matches the signed-in staff, whatever its handlerType. An empty list
        // gives false.
        if (handlers == null || handlers.isEmpty()) {
            return false
        }
        handlers.forEach {
            if (TextUtils.equals(it.staffId, Settings.Account.staffId)) {
                return true
            }
        }
        return false
    }

    /**
     * 当前用户是否有操作权限
     */
    fun isCurrentUserHandlePerson(): Boolean {
        // Unlike isRealHandlePerson, an empty or null handler list returns true, so anyone may
        // operate on an order that has no handlers.
        if (handlers == null || handlers.isEmpty()) {
            return true
        }
        handlers.forEach {
            if (TextUtils.equals(it.staffId, Settings.Account.staffId)) {
                return true
            }
        }
        return false
    }

    fun getMarkOrderType(): String {
        // Only sourceValue "10" maps to "1". Everything else, including null, maps to "2".
        return if (TextUtils.equals("10", sourceValue)) "1" else "2"
    }

    /**
     * 获取超时信息
     */
    fun getOvertimeShowInfo(): WorkOrderOverTimeInfoBean {
        // A fresh default bean is returned when the status is not ACCEPT, ARRIVE or COMPLETED, or
        // when the planned time is blank or does not parse. The toInt call throws
        // NumberFormatException if the status value is not numeric.
        var info = WorkOrderOverTimeInfoBean()
        when (orderStatus.value.toInt()) {
            WorkOrderStatusEnum.ACCEPT.code -> {
                //受理
                if (!TextUtils.isEmpty(planAcceptAt)) {
                    // A null parse result becomes 0L, and the check below then skips building any
                    // info.
                    val acceptTime =
                        DateUtils2.parse(planAcceptAt, DateUtils2.DATE_TIME_FORMAT)?.time ?: 0L
                    if (acceptTime > 0) {
                        info = WorkOrderOverTimeInfoBean.getInfoByTime(
                            acceptTime,
                            "受理"
                        )
                        if (!info.isOvertime) {
                            // The warning shows only when under 4 minutes remain. For example,
                            // 0h3m shows and 0h4m hides. An overdue order always shows.
                            if (info.hour == 0 && info.minute < 4) {//剩余不足4分钟
                                info.isShow = true
                            } else {
                                info.isShow = false
                            }
                        } else {
                            info.isShow = true
                        }
                    }
                }
            }
            // The arrival stage uses planArriveAt with the same 4-minute threshold as acceptance.
            WorkOrderStatusEnum.ARRIVE.code -> {
                //到场
                if (!TextUtils.isEmpty(planArriveAt)) {
                    val acceptTime =
                        DateUtils2.parse(planArriveAt, DateUtils2.DATE_TIME_FORMAT)?.time ?: 0L
                    if (acceptTime > 0) {
                        info = WorkOrderOverTimeInfoBean.getInfoByTime(
                            acceptTime,
                            "到场"
                        )

                        if (!info.isOvertime) {
                            if (info.hour == 0 && info.minute < 4) {//剩余不足4分钟
                                info.isShow = true
                            } else {
                                info.isShow = false
                            }
                        } else {
                            info.isShow = true
                        }
                    }
                }
            }
            // The completion stage reads planCompleteAt but uses a wider 8-hour threshold.
            WorkOrderStatusEnum.COMPLETED.code -> {
                //完工
                if (!TextUtils.isEmpty(planCompleteAt)) {
                    val acceptTime =
                        DateUtils2.parse(planCompleteAt, DateUtils2.DATE_TIME_FORMAT)?.time ?: 0L
                    if (acceptTime > 0) {
                        info = WorkOrderOverTimeInfoBean.getInfoByTime(
                            acceptTime,
                            "完工"
                        )

                        if (!info.isOvertime) {
                            // Only the hour field is checked here. For example, 7h59m left shows
                            // the warning and 8h0m hides it.
                            if (info.hour < 8) {//剩余不足8小时
                                info.isShow = true
                            } else {
                                info.isShow = false
                            }
                        } else {
                            info.isShow = true
                        }
                    }
                }
            }
        }

        // The default bean's isShow is never set here. It is assigned only on the branches above
        // that build info from a parsed time.
        return info
    }
}
