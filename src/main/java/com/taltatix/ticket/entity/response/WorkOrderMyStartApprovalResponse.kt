/*
 * Holds one approval request the user started and turns its codes into display text and view
 * visibility. The flow type codes "1" to "6" pick the label, icon and title color through the
 * package's top-level helpers, and also decide which action views showOperatorView reveals. The
 * status code picks the pass or reject wording. The text helpers return empty strings when nested
 * data is missing, so callers can bind them directly.
 */
package com.taltatix.ticket.entity.response

import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.pelmeza.basecore.entity.NameAndValueBean
import java.io.Serializable

class WorkOrderMyStartApprovalResponse(
    val id: String,
    val orderId: String?,
    val projectId: String,
    val projectName: String?,
    val communityId: String?,
    val communityName: String?,
    val auditFlowType: String,
    val title: String?,
    val content: String?,
    val status: String,
    val createdBy: String?,
    val createdName: String?,
    private val createdPhone: String?,
    val createdAt: String?,
    val audit: Boolean?,
    val specialData: WorkOrderAuditSpecialData?,
    val auditResult: WorkOrderAuditResultBean?,
    val extraList: List<WorkOrderExtraBean>?,
    val order: OrderVo?,
    val orderSubject: String?,// 如果为1是自定义工单
    private val orderStatus: NameAndValueBean?, //工单状态
) : Serializable {


    /**
     * Only status "1" counts as passed, so "2" or any other code gives false.
     */
    fun isPass(): Boolean {
        return TextUtils.equals(status, "1")
    }

    /**
     * The three approvalType methods forward auditFlowType to the same-named top-level functions,
     * so a new flow code must be added there.
     */
    fun approvalTypeDesc(): String {
        return approvalTypeDesc(auditFlowType)
    }

    fun approvalTypeIcon(): Int {
        return approvalTypeIcon(auditFlowType)
    }

    fun approvalTypeTitleColor(): Int {
        return approvalTypeTitleColor(auditFlowType)
    }

    fun hasPic(): Boolean {
        return false
    }

    // 申请人 名字和电话
    fun applyUserInfo(): String {
        // A null name or phone is rendered as empty text.
        return "${createdName ?: ""} ${createdPhone ?: ""}"
    }

    //1是通过 2为驳回原因
    fun showApprovalInfo(): String {
        // Status "1" gives the feedback heading and "2" the rejection-reason heading; any other
        // status falls through to the generic activity heading.
        if (TextUtils.equals(status, "1")) {
            return "审批反馈："
        } else if (TextUtils.equals(status, "2")) {
            return "驳回原因："
        }
        return "审批动态："
    }

    /**
     * A null audit gives false both here and in hasApprove, so neither check passes until audit is
     * set.
     */
    fun showApprovalOperator(): Boolean {
        return audit != null && audit == true
    }

    fun hasApprove(): Boolean {
        return audit != null && audit == false
    }

    val assistantUserName: String
        get() {
            // Missing special data or assistant list gives empty text; otherwise each name gets a
            // trailing space, so names A and B give "A B ".
            val assistantList = specialData?.assistantList ?: return ""
            var assistantUserName = ""
            for (handle in assistantList) {
                assistantUserName += "${handle.staffName ?: ""} "
            }
            return assistantUserName
        }

    val assistantUserNameDetailShow: String
        get() {
            val assistantList = specialData?.assistantList ?: return ""
            var assistantUserNameDetailShow = ""
            for (handle in assistantList) {
                // Each assistant becomes one line of name, space and phone, so the text ends with
                // a newline when the list is non-empty.
                assistantUserNameDetailShow += "${handle.staffName ?: ""} ${handle.getStarffPhone()}\n"
            }
            return assistantUserNameDetailShow
        }


    fun showOperatorView(mTvPass: View, mTvReject: View, mTvAdjustWorkTime: View) {
        //如果针对所有审核 操作通过和驳回 默认关闭审核操作 再针对每个审核进行
        //-- 1、问题转派 2、工单挂起 3、工单延期 4、工单强关 5、工单工时申诉 6、工单加人
        mTvPass.isVisible = false
        // All three views start hidden, so a flow type outside "1" to "6" leaves them hidden and
        // no visibility carries over from an earlier call.
        mTvReject.isVisible = false
        mTvAdjustWorkTime.isVisible = false
        when (auditFlowType) {
            "1" -> {
                mTvPass.isVisible = true
                mTvReject.isVisible = true
            }
            "2" -> {
                mTvPass.isVisible = true
                mTvReject.isVisible = true
            }
            "3" -> {
                mTvPass.isVisible = true
                mTvReject.isVisible = true
            }
            "4" -> {
                mTvPass.isVisible = true
                mTvReject.isVisible = true
            }
            "5" -> {
                // Work-hour appeals show the adjust-work-time view instead of pass, alongside
                // reject.
                mTvAdjustWorkTime.isVisible = true
                mTvReject.isVisible = true
            }
            "6" -> {
                mTvPass.isVisible = true
                mTvReject.isVisible = true
            }
        }
    }

    fun showUnApprovalView(mTvUnHangUp: View, mTvUnDelay: View): Boolean {
        mTvUnHangUp.isVisible = false
        mTvUnDelay.isVisible = false
        return false
    }

    fun auditRemark(): String {
        return auditResult?.remark ?: ""
    }

    //延期时长
    fun delayTime(): Pair<String, String>? {
        return specialData?.getDelayShow(true)
    }

    //流程创建时间
    fun timeShow(): String {
        return createdAt ?: ""
    }

    /**
     * Same text as applyUserInfo: name, one space, phone, so name A with no phone gives "A ".
     */
    fun startUserInfo(): String {
        return "${createdName ?: ""} ${createdPhone ?: ""}"
    }

    //工时申诉
    fun mainHourInfo(): String {
        return specialData?.manHourShow() ?: ""
    }

    //转派人姓名  转派人电话
    val turnUserInfo: String
        get() {
            // The early return lets the next line read specialData without safe calls, because the
            // val is smart-cast after the null check.
            if (specialData == null) return ""
            return "${specialData.redeployUserName ?: ""} ${specialData.redeployUserPhone ?: ""}"
        }

    /**
     * Only orderSubject "1" marks a custom ticket; null or any other value gives false.
     */
    fun isCustomTicket(): Boolean {
        return TextUtils.equals(orderSubject, "1")
    }
}
