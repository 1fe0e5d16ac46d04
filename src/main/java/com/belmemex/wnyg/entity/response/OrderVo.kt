/*
 * Holds one work order as returned by the server and derives the display and permission decisions
 * the screens need from it. Most checks compare orderStatus.value, as text, with the numeric codes
 * of WorkOrderStatusEnum. Role checks scan handlers for entries whose staffId matches
 * Settings.Account.staffId, so their answers depend on who is logged in at call time.
 * getDealUserRole feeds the complaint-role checks and showEditOrderType, and showEditOrderTypeInfo
 * builds on showEditOrderLineInfo, which in turn uses isCurrentUserHandlePerson. Man-hour text
 * comes from DurationFormatter, and overtime warnings come from DateUtils and
 * WorkOrderOverTimeInfoBean.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.entity.WorkOrderOverTimeInfoBean
import com.belmemex.wnyg.entity.datasource.WorkOrderDealRoleEnum
import com.belmemex.wnyg.entity.datasource.WorkOrderStatusEnum
import com.taltatix.ticket.entity.request.WorkOrderFile
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.util.device.DurationFormatter
import com.belmemex.wnyg.utils.DateUtils

/**
 * Only orderId, orderStatus and solutionStatus are non-null. Being a data class, equals, hashCode
 * and copy() cover every constructor property, including the var equipment and elevator fields, so
 * changing those changes the hash of an instance already stored in a hash-based collection.
 */
data class OrderVo(
    val orderId: String,

    /**
     * 工单号
     */
    val orderNo: String?,
    /**
     * 项目ID
     */
    val projectId: String?,

    /**
     * 项目名称
     */
    val projectName: String?,

    /**
     * 项目全称
     */
    val projectFullName: String?,
    /**
     * 小区ID
     */
    val communityId: String?,
    /**
     * 小区名称
     */
    val communityName: String?,

    /**
     * 户室ID
     */
    val houseId: String?,

    /**
     * 户室地址
     */
    val address: String?,

    /**
     * 信息人
     */
    val informant: String?,

    /**
     * 信息人主体
     */
    val informantSubject: String?,

    /**
     * 电话
     */
    val phone: String?,


    val lineName: String?,
    val lineValue: String?,

    val orderTypeName: String?,
    val orderTypeValue: String?,

    val owner: Boolean?,
    val ownerOrderTypeName: String?,
    val ownerOrderTypeValue: String?,

    val subjectId: String?,
    val subjectName: String?,
    /**
     * 优先级
     */
    val priority: Int?,

    /**
     * 备注
     */
    val remark: String?,

    val files: List<WorkOrderFile>?,

    val handlers: List<WorkOrderHandle>?,


    val orderStatus: NameAndValueBean,
    /**
     * 是否需要提供解决方案
     */
    val solutionStatus: Boolean,

    val createdAt: String?,

    var equipmentAddress: String?,
    var equipmentName: String?,
    var equipmentNumber: String?,

    var elevatorEquipment: Boolean?,


    val planArriveAt: String?,
    val planCompleteAt: String?,
    val planAcceptAt: String?,

    val visit: String?,

    val pendingAt: String?,


    val maintenanceUnit: String?,
    val maintenanceUnitId: String?,
    val maintenanceUnitName: String?,


    //是否已通知维保单位
    val notification: Boolean?,

    var elevator: Boolean?,
    val send: Boolean?,
    val sendRemark: String?,

    val manHour:String?,//工时
    val weight:String?,//权重
    val appealWeight:String?,//申诉：权重
    val confirmWeight:String?,	//确认 权重
    val reportCount:Int?,//报告数量
    val delaySign:String?,//是否申请延期：1--是

    //是否需要填写完工反馈
    val completeFeedback:Boolean?,
    //是否接单前二次转派
    val reassignment:Boolean?,


    val hasBindHouse:Boolean?,


    //工单来源
    val sourceName:String?,
    val sourceValue:String?,//工单来源  10--计划生成
    val defectName:String?,

    val type:String?,//2--功能工单

    val reserveStatus:String?//大修储备状态
) {

    private fun manHourShow(): String {
        // Always uses the base weight, unlike changeHourShow, which may switch to the appeal or
        // confirmed weight.
        return DurationFormatter.formatMinutes(DurationFormatter.multiplyRounded(manHour, weight))
    }

    /**
     * 按申诉权重、确认权重、原权重的优先顺序计算工时
     */
    fun changeHourShow(): String {
        // TextUtils.isEmpty is true for both null and zero length, so a blank appealWeight falls
        // through to confirmWeight. For example, appealWeight null and confirmWeight "1.5"
        // multiplies manHour by 1.5, and if both are blank the base weight is kept.
        var showWeight = weight
        if (!TextUtils.isEmpty(appealWeight)) {
            showWeight = appealWeight
        } else if (!TextUtils.isEmpty(confirmWeight)) {
            showWeight = confirmWeight
        }
        return DurationFormatter.formatMinutes(DurationFormatter.multiplyRounded(manHour, showWeight))
    }

    // Only the exact text "2" matches. TextUtils.equals is null-safe, so a null type gives false.
    fun isFunctionalTicket(): Boolean {
        //"2"--功能工单
        return TextUtils.equals("2", type)
    }


    fun subjectNameShow(): String {
        // With no subject name nothing is shown, not even the hours. Otherwise the name and the
        // base-weight hours are joined by a single space.
        if (TextUtils.isEmpty(subjectName)) {
            return ""
        }
        return "$subjectName ${manHourShow()}"
    }

    fun reserveStatusValue(): String {
        // A null status is reported as "0". Any value the server sends, blank included, is passed
        // through unchanged.
        return reserveStatus ?: "0"
    }

    /**
     * 是否是投诉工单
     */
    fun isComplaintOrder(): Boolean {
        // Several complaint-only checks below start from this test, so changing it changes all of
        // them.
        return TextUtils.equals(orderTypeValue, "1")
    }

    /**
     * 是否是自定义投诉工单
     */
    fun isCustomTicket(): Boolean {
        return TextUtils.equals("1", informantSubject)
    }

    fun elevatorEquipmentValue(): Boolean {
        return elevatorEquipment ?: false
    }

    // A null or empty flag is not a delay request, and only the exact text "1" is.
    fun isDelayApply(): Boolean {
        if (TextUtils.isEmpty(delaySign)) {
            return false
        }
        //是否申请延期 --1是
        return TextUtils.equals("1", delaySign)
    }


    /**
     * 是否需要做mark
     */
    fun canMarkProblem(): Boolean {
        /**
         * 只要工单不是已关闭、已归档的状态就需要做mark
         */
        if (TextUtils.equals(orderStatus.value, WorkOrderStatusEnum.CLOSED.code.toString())
            || TextUtils.equals(orderStatus.value, WorkOrderStatusEnum.DONE.code.toString())
        ) {
            // Only CLOSED and DONE block marking. Every other status, including codes the enum
            // does not know, allows it.
            return false
        }
        return true
    }


    /**
     * 是否需要做标记问题
     */
    fun canEditProblem(): Boolean {
        // Blocks editing in five statuses: CLOSED, DONE, CONFIRM, TO_VISIT and UNSOLVED. Any other
        // status allows it.
        if (TextUtils.equals(orderStatus.value, WorkOrderStatusEnum.CLOSED.code.toString())
            || TextUtils.equals(orderStatus.value, WorkOrderStatusEnum.DONE.code.toString())
            || TextUtils.equals(orderStatus.value, WorkOrderStatusEnum.CONFIRM.code.toString())
            || TextUtils.equals(orderStatus.value, WorkOrderStatusEnum.TO_VISIT.code.toString())
            || TextUtils.equals(orderStatus.value, WorkOrderStatusEnum.UNSOLVED.code.toString())
        ) {
            return false
        }
        return true
    }

    /**
     * 用户是不是工单处理人   主办处理或者协办处理
     */
    fun isRealHandlePerson(): Boolean {
        //没有处理人时当前用户不是处理人
        if (handlers.isNullOrEmpty()) {
            return false
        }
        // Principal and assistant entries count the same here, because only staffId is compared
        // and handlerType is ignored.
        for (itemHandle in handlers) {
            //主办处理人和协办处理人都要有权限报事、评定、升级等权限 判断当前用户是不是工单的处理人
            if (TextUtils.equals(itemHandle.staffId, Settings.Account.staffId)) {
                return true
            }
        }
        // Unlike isCurrentUserHandlePerson, an empty handler list gives false here.
        return false
    }

    /**
     * 获取投诉工单中用户扮演的角色 不是投诉工单则不需要管这个
     */
    fun getDealUserRole(): WorkOrderDealRoleEnum {
        // Does not check isComplaintOrder itself, so callers that care must do that first.
        if (handlers.isNullOrEmpty()) {
            return WorkOrderDealRoleEnum.NONE
        }
        var hasAnyPrincipal = false
        var hasAnyHandler = false
        var hasAssistant = false
        // Several handler entries can belong to the same user, so the loop collects flags across
        // all of them before choosing one role.
        for (itemHandle in handlers) {
            if (TextUtils.equals(itemHandle.staffId, Settings.Account.staffId)) {
                //主办
                if (TextUtils.equals(itemHandle.handlerType, "4")) {
                    hasAnyPrincipal = true
                }
                //当前用户就是投诉工单的经办处理
                if (TextUtils.equals(itemHandle.handlerType, "1")) {
                    hasAnyHandler = true
                }
                //当前用户是投诉工单的协办处理
                if (TextUtils.equals(itemHandle.handlerType, "2")) {
                    hasAssistant = true
                }
            }
        }
        // Precedence is principal plus handler, then principal, then handler, then assistant. For
        // example, a user with entries of type "4" and "2" gets PRINCIPAL, and the assistant entry
        // is ignored.
        if (hasAnyPrincipal && hasAnyHandler) {
            return WorkOrderDealRoleEnum.PRINCIPAL_HANDLER
        }
        if (hasAnyPrincipal) {
            return WorkOrderDealRoleEnum.PRINCIPAL
        }
        if (hasAnyHandler) {
            return WorkOrderDealRoleEnum.HANDLER
        }
        if (hasAssistant) {
            return WorkOrderDealRoleEnum.ASSISTANT
        }
        return WorkOrderDealRoleEnum.NONE
    }


    /**
     * 投诉工单的主办
     */
    fun isComplainPrincipal(): Boolean {
        if (!isComplaintOrder()) {
            return false
        }

        if (handlers.isNullOrEmpty()) {
            return false
        }
        // A user who is both principal and handler (PRINCIPAL_HANDLER) is not counted here.
        return getDealUserRole() == WorkOrderDealRoleEnum.PRINCIPAL
    }

    /**
     * 投诉工单中扮演经办或者协办完工角色
     */
    fun isComplainOrderDealUser(): Boolean {
        if (!isComplaintOrder()) {
            return false
        }

        if (handlers.isNullOrEmpty()) {
            return false
        }
        val dealUserRole = getDealUserRole()
        // PRINCIPAL_HANDLER also falls outside this check, so such a user is neither a deal user
        // here nor a plain principal in isComplainPrincipal.
        return dealUserRole == WorkOrderDealRoleEnum.HANDLER || dealUserRole == WorkOrderDealRoleEnum.ASSISTANT
    }

    /**
     * 投诉工单中无任何角色参与处理
     */
    fun isNoneDealUser(): Boolean {
        // Gives the same answer as getDealUserRole() == NONE. The order type is not checked.
        if (handlers.isNullOrEmpty()) {
            return true
        }
        return getDealUserRole() == WorkOrderDealRoleEnum.NONE
    }


    /**
     * 是否有报告
     */
    fun hasReport(): Boolean {
        // A null count is treated as 0, so null, zero and negative counts all mean no report.
        return (reportCount ?: 0) > 0
    }

    /**
     * 是否已经反馈了--投诉工单
     */
    fun hasDoneFeedBack(): Boolean {
        return completeFeedback ?: false
    }

    /**
     * 是否已经通知了维保单位
     */
    fun hasNoticeMaintenance(): Boolean {
        // The elvis with return makes a null flag return false from the function.
        return notification ?: return false
    }

    fun noticeMaintenanceUnitResult(): String {
        // Null and false give the same not-notified label.
        return notification?.let { if (it) "已通知" else "未通知" } ?: "未通知"
    }

    /**
     * 是否需要展示扮演工单角色的筛选
     */
    fun showEditOrderType(): Boolean {
        // Outside complaint orders the role picker is never shown.
        if (!isComplaintOrder()) {
            return false
        }
        //如果投诉工单的状态在服务中或者完工之后 方可变更工单角色
        var canEdit = (TextUtils.equals(
            orderStatus.value,
            WorkOrderStatusEnum.ACCEPT.code.toString()
        ) || TextUtils.equals(orderStatus.value, WorkOrderStatusEnum.COMPLETED.code.toString()))
        // Handlers and assistants need completeFeedback to be exactly false, so a null flag also
        // hides the picker. Principals and users with no role skip this feedback check.
        if (isComplainOrderDealUser()) {
            //经办或协办的处理人 必须还没反馈的状态
            canEdit = canEdit && (completeFeedback == false)
        }
        return canEdit
    }

    /**
     * 当前用户是不是工单的处理人
     */
    fun isCurrentUserHandlePerson(): Boolean {
        if (handlers.isNullOrEmpty()) {
            // An empty handler list counts as the current user being a handler, the opposite of
            // isRealHandlePerson. Because of this, showEditOrderLineInfo lets anyone see line info
            // on a non-complaint order without handlers.
            return true
        }
        var isHandlePerson = false
        for (itemHandle in handlers) {
            if (TextUtils.equals(itemHandle.staffId, Settings.Account.staffId)) {
                isHandlePerson = true
                break
            }
        }
        return isHandlePerson
    }

    /**
     * 是否需要显示变更处理人的信息
     */
    fun showEditOrderTypeInfo(): Boolean {
        if (!showEditOrderLineInfo()) {
            return false
        }
        // The maintenance notification must not be true, so null and false both pass.
        return notification != true
    }

    /**
     * 是否需要展示变更工单产品线的信息
     */
    fun showEditOrderLineInfo(): Boolean {
        if (isComplaintOrder()) {
            /**
             * 工单必须要到服务中才可以进行变更
             */

            var canEdit = TextUtils.equals(
                orderStatus.value,
                WorkOrderStatusEnum.ACCEPT.code.toString()
            )
            // Complaint orders need only the ACCEPT status, and the current user is not checked.
            return canEdit
        }
        return if (!TextUtils.equals(
                orderStatus.value,
                WorkOrderStatusEnum.ARRIVE.code.toString()
            ) && !TextUtils.equals(
                orderStatus.value,
                WorkOrderStatusEnum.ACCEPT.code.toString()
            )
        ) {
            // Non-complaint orders need status ARRIVE or ACCEPT, and only then is the handler
            // check made.
            false
        } else {
            /**
             * 当前登录用户是不是处理人
             */
            isCurrentUserHandlePerson()
        }
    }

    /**
     * 是否需要展示工单流转信息
     */
    fun showWorkOrderFlowInfo(): Boolean {
        // Flow info is hidden only in the CREATE and SEND statuses.
        return !TextUtils.equals(
            orderStatus.value,
            WorkOrderStatusEnum.CREATE.code.toString()
        ) && !TextUtils.equals(
            orderStatus.value,
            WorkOrderStatusEnum.SEND.code.toString()
        )
    }


    fun showElevatorInfo(): Boolean {
        // A null elevator flag counts as false.
        return (elevator ?: false)
                && !TextUtils.equals(orderStatus.value, WorkOrderStatusEnum.SEND.code.toString())
                && !TextUtils.equals(orderStatus.value, WorkOrderStatusEnum.CREATE.code.toString())
    }

    fun showCommentQrInfo(): Boolean {
        return false
    }

    fun getOvertimeShowInfo(): WorkOrderOverTimeInfoBean {
        // A default bean is returned when the status has no deadline rule, the planned time is
        // blank, or it fails to parse.
        var result = WorkOrderOverTimeInfoBean()
        when {
            //如果工单的状态是待受理
            orderStatus.value.toInt() == WorkOrderStatusEnum.ACCEPT.code -> {
                if (!TextUtils.isEmpty(planAcceptAt)) {
                    val targetTime = DateUtils.parseDate(
                        planAcceptAt,
                        DateUtils.DATE_TIME_FORMAT
                    )?.time ?: 0L
                    // A parse failure becomes 0L through the elvis, so this guard skips building a
                    // warning.
                    if (targetTime > 0) {
                        result =
                            WorkOrderOverTimeInfoBean.getInfoByTime(targetTime, "受理")
                        //如果已经超时了那么就一直展示
                        if (result.isOvertime) {
                            result.isShow = true
                        } else {
                            // Shows a warning only in the final minutes: hour 0 and minute 3 shows
                            // it, while hour 0 and minute 4, or hour 1 and minute 0, do not.
                            result.isShow = (result.hour == 0 && result.minute < 4)//剩余不足4分钟 显示超时预警
                        }
                    }
                }

            }
            //如果工单的状态是待到场
            orderStatus.value.toInt() == WorkOrderStatusEnum.ARRIVE.code -> {
                if (!TextUtils.isEmpty(planArriveAt)) {
                    val targetTime = DateUtils.parseDate(
                        planArriveAt,
                        DateUtils.DATE_TIME_FORMAT
                    )?.time ?: 0L
                    if (targetTime > 0) {
                        result = WorkOrderOverTimeInfoBean.getInfoByTime(targetTime, "到场")

                        if (result.isOvertime) {
                            result.isShow = true
                        } else {
                            result.isShow = (result.hour == 0 && result.minute < 4)
                        }
                    }

                }
            }
            //如果工单的状态是服务中
            orderStatus.value.toInt() == WorkOrderStatusEnum.COMPLETED.code -> {
                if (!TextUtils.isEmpty(planCompleteAt)) {
                    val targetTime = DateUtils.parseDate(
                        planCompleteAt,
                        DateUtils.DATE_TIME_FORMAT
                    )?.time ?: 0L
                    if (targetTime > 0) {
                        result = WorkOrderOverTimeInfoBean.getInfoByTime(targetTime, "完工")
                        if (result.isOvertime) {
                            result.isShow = true
                        } else {
                            // The completion deadline uses a wider window of under 8 hours. For
                            // example, 7 hours 59 minutes left shows the warning, and 8 hours does
                            // not.
                            result.isShow = (result.hour < 8)
                        }
                    }
                }
            }
        }

        return result
    }

    /**
     * 标记工单的类型：来源为计划生成（10）的为1，其余为2
     */
    fun getMarkOrderType(): String {
        // A null sourceValue is not "10", so it gives "2".
        return if (TextUtils.equals(
                "10",
                sourceValue
            )
        ) "1" else "2"

    }

}
