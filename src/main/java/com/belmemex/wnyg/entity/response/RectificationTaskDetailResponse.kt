/*
 * Holds the full detail of one rectification task item as a serializable record. Its methods and
 * getters read correctedStatus, operationTypeValue, handleType and a few other fields to decide
 * labels, icons and which layouts are visible. The companion constants define the status codes "0"
 * to "5" and the operation codes "1" to "7", and most checks compare against them. isEditState is
 * the shared rule for the editable statuses "0" and "3", and both showDealLayout and
 * isTurnRejectTask build on it.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.TaskDealTypeEnum
import com.belmemex.wnyg.entity.scope.TaskPic

import java.io.Serializable

class RectificationTaskDetailResponse(
    val checkMethod: String,
    val checkPictures: MutableList<TaskPic>?,
    val checkResult: String,
    val checkUserId: String,
    val checkUserName: String,
    val checkUserPhone: String,
    val content: String,
    val correctedFeedback: String,
    val correctedPictures: MutableList<TaskPic>?,
    val correctedRemark: String?,
    val correctedRequirement: String,
    val correctedStatus: String,
    val deductRule: String,
    val finalScore: String,
    val fixScore: String,
    /**
     * 处理方式
     */
    val handleType: String?,
    val originalScore: String,
    val rejectUserName: String?,
    val score: String,
    val taskItemId: String,
    val remark: String,
    val responsibleUserName: String,
    val createdAt: String,
    val correctAudit: Boolean?,
    /**
     * 操作人
     */
    val operationName: String,
    /**
     * 操作人手机号
     */
    val operationPhone: String,
    val operationType: String?,
    /**
     * 操作类型，取值见 TASK_OPERATOR_* 常量
     */
    val operationTypeValue: String?,
    val projectId: String?,
    /**
     * 工单id
     */
    val orderId: String?,
) : Serializable {
    /**
     * 逻辑：
     * 0：待整改
     * 1：待审核
     * 2：待复核
     * 3：待完善
     * 4：已完成
     * 5：已终止
     */
    fun correctedStatusDesc(): String {
        // Unknown codes, including an empty one, fall back to the same label as
        // TASK_STATE_FOR_REC.
        return when (correctedStatus) {
            TASK_STATE_FOR_REC -> "待整改"
            TASK_STATE_FOR_CHECK -> "待审核"
            TASK_STATE_FOR_RE_CHECK -> "待复核"
            TASK_STATE_FOR_COMPLETE -> "待完善"
            TASK_STATE_FINISH -> "已完成"
            TASK_STATE_OVER -> "已终止"
            else -> "待整改"
        }
    }

    fun isFinishState(): Boolean {
        return TextUtils.equals(correctedStatus, TASK_STATE_FINISH)
    }

    fun showRectificationCheckRejectLayout(): Boolean {
        return TextUtils.equals(correctedStatus, TASK_STATE_FOR_RE_CHECK)
    }

    /**
     * 驳回展示
     */
    fun showRectificationTaskRejectLayout(): Boolean {
        return TextUtils.equals(correctedStatus, TASK_STATE_FOR_COMPLETE)
    }

    val remarkShow: String
        get() {
            // Both a null and an empty remark are shown as "无".
            if (!TextUtils.isEmpty(remark)) {
                return remark
            }
            return "无"
        }

    /**
     * 待完善状态下显示“再次提交”
     */
    val submitText: String
        get() {
            // Only status "3" changes the button text. Every other status, including unknown
            // codes, shows "提交".
            if (TextUtils.equals(correctedStatus, TASK_STATE_FOR_COMPLETE)) {
                return "再次提交"
            }
            return "提交"
        }

    fun isEditState(): Boolean {
        // Statuses "0" and "3" are the ones where the handler can still edit and submit.
        return TextUtils.equals(correctedStatus, TASK_STATE_FOR_REC) || TextUtils.equals(correctedStatus, TASK_STATE_FOR_COMPLETE)
    }

    fun showCheckLayout(): Boolean {
        val check = correctedStatus
        // An empty status counts as showable. Otherwise only "1" or "2" shows the check layout.
        if (TextUtils.isEmpty(check)) {
            return true
        }
        return if (TextUtils.equals(TASK_STATE_FOR_CHECK, correctedStatus) || TextUtils.equals(TASK_STATE_FOR_RE_CHECK, correctedStatus)) {
            true
        } else {
            false
        }
    }

    /**
     * 操作
     */
    fun showDealLayout(): Boolean {
        val check = correctedStatus
        // An empty status shows the deal layout, and a non-edit status such as "1" hides it.
        if (TextUtils.isEmpty(check)) {
            return true
        }
        return if (isEditState()) {
            // Within the edit states, only operation code "6" hides the deal layout, while "7"
            // still shows it. For example, status "3" with operation "6" gives false, and status
            // "3" with operation "7" gives true.
            !TextUtils.equals(operationTypeValue, TASK_OPERATOR_TURN_TICKET)
        } else {
            false
        }
    }

    fun needAudit(): Boolean {
        // A null correctAudit counts as no audit needed.
        return correctAudit ?: false
    }

    fun hasDeal(): Boolean {
        var has = false
        val param = correctedStatus
        // An empty status counts as not handled. Statuses "0", "2" and "5" also leave has false.
        // Any other code, such as "1", "3", "4" or an unknown value, returns true.
        if (TextUtils.isEmpty(param)) {
            return false
        }
        if (TextUtils.equals(TASK_STATE_FOR_REC, correctedStatus) || TextUtils.equals(TASK_STATE_FOR_RE_CHECK, correctedStatus) || TextUtils.equals(
                TASK_STATE_OVER, correctedStatus)) {

        } else {
            has = true
        }
        return has
    }

    fun showWorkOrderView(): Boolean {
        // A null or empty orderId hides the work order view.
        return !TextUtils.isEmpty(orderId)
    }


    val handleTypeDesc: String
        get() {
            // A null or empty handleType gives an empty description.
            if (TextUtils.isEmpty(handleType)) {
                return ""
            }
            var value = ""
            // The four enum codes are tried in order. A handleType that matches none of them
            // leaves value empty.
            if (handleType == TaskDealTypeEnum.DEAL_IMMEDIATE.code) {
                value = TaskDealTypeEnum.DEAL_IMMEDIATE.value
            } else if (handleType == TaskDealTypeEnum.DEAL_RETURN.code) {
                value = TaskDealTypeEnum.DEAL_RETURN.value
            } else if (handleType == TaskDealTypeEnum.DEAL_TURN.code) {
                value = TaskDealTypeEnum.DEAL_TURN.value
            } else if (handleType == TaskDealTypeEnum.DEAL_TURN_ORDER.code) {
                value = TaskDealTypeEnum.DEAL_TURN_ORDER.value
            }
            return value
        }

    /**
     * 操作类型图标
     */
    fun operationIcon(): Int {
        // A null or empty operation type falls back to the dealer icon, the same icon used for
        // reject "2" and for unknown codes.
        if (TextUtils.isEmpty(operationTypeValue)) {
            return R.mipmap.icon_task_op_for_dealer
        }
        when (operationTypeValue) {
            // Submit "1" and re-submit "3" share one icon, and codes "6" and "7" share the
            // turn-ticket icon.
            TASK_OPERATOR_SUBMIT -> return R.mipmap.icon_task_op_submit
            TASK_OPERATOR_REJECT -> return R.mipmap.icon_task_op_for_dealer
            TASK_OPERATOR_RE_SUBMIT -> return R.mipmap.icon_task_op_submit
            TASK_OPERATOR_PASS -> return R.mipmap.icon_task_op_pass
            TASK_OPERATOR_RETURN -> return R.mipmap.icon_task_op_return
            TASK_OPERATOR_TURN_TICKET -> return R.mipmap.icon_task_op_turn_ticket
            TASK_OPERATOR_TURN_OTHER -> return R.mipmap.icon_task_op_turn_ticket
            else -> return R.mipmap.icon_task_op_for_dealer
        }
    }

    /**
     * 是否展示操作人
     */
    fun showOperatorLayout(): Boolean {
        // The operator row appears only when operationName is non-empty. The phone number is not
        // checked.
        return !TextUtils.isEmpty(operationName)
    }

    /**
     * 判断是否是待处理的驳回任务
     * @return true 是，false 不是
     */
    fun isTurnRejectTask(): Boolean {
        val code = operationTypeValue
        val handleTypeCode = handleType
        // The literal "2" is the same value as TASK_OPERATOR_REJECT.
        val isReject = TextUtils.equals("2", code)
        val isTurnOrder = TextUtils.equals(handleTypeCode, TaskDealTypeEnum.DEAL_TURN_ORDER.code)
        // All three conditions must hold. For example, operation "2" with the DEAL_TURN_ORDER code
        // and status "3" gives true, but the same pair with status "1" gives false.
        return isReject && isTurnOrder && isEditState()
    }

    companion object {

        /**
         * The status codes are strings, so they compare directly with correctedStatus through
         * TextUtils.equals.
         */
        const val TASK_STATE_FOR_REC = "0"
        const val TASK_STATE_FOR_CHECK = "1"
        const val TASK_STATE_FOR_RE_CHECK = "2"
        const val TASK_STATE_FOR_COMPLETE = "3"
        const val TASK_STATE_FINISH = "4"
        const val TASK_STATE_OVER = "5"

        const val TASK_OPERATOR_SUBMIT = "1" //提交
        const val TASK_OPERATOR_REJECT = "2"// 驳回
        const val TASK_OPERATOR_RE_SUBMIT = "3"//重新提交
        const val TASK_OPERATOR_PASS = "4"//通过
        const val TASK_OPERATOR_RETURN = "5"// 打回
        const val TASK_OPERATOR_TURN_TICKET = "6"//转单
        const val TASK_OPERATOR_TURN_OTHER = "7"//转单
    }
}
