/*
 * Loads work-order audit details and audit records, and sends pass, reject and work-hour weight
 * changes, reporting each outcome through LiveData. Each action starts a coroutine with launch
 * from BaseViewModel and calls ApiClient.api. When result is true, it stores the returned data or
 * sets a success flag to true. Otherwise it shows the server message as a toast and leaves the
 * LiveData unchanged. The getters return the MutableLiveData objects themselves, not read-only
 * views. This class only sets the success flags to true and never resets them.
 */
package com.taltatix.ticket.feature.approval

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.taltatix.ticket.entity.request.WorkOrderAdjustHourBody
import com.taltatix.ticket.entity.response.WorkOrderAuditResultBean
import com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse
import com.taltatix.ticket.api.ApiClient

class WorkOrderApprovalViewModel : BaseViewModel() {

    private val _approvalResult = MutableLiveData<WorkOrderMyStartApprovalResponse>()
    /**
     * Nullable list, because data from a successful response is stored as it arrives, even when it
     * is null.
     */
    private val _auditRecords = MutableLiveData<List<WorkOrderAuditResultBean>?>()
    private val _passSuccess = MutableLiveData<Boolean>()
    private val _rejectSuccess = MutableLiveData<Boolean>()
    private val _adjustSuccess = MutableLiveData<Boolean>()

    fun getAdjustSuccess() = _adjustSuccess

    fun getPassSuccess() = _passSuccess

    fun getRejectSuccess() = _rejectSuccess

    // 获取审核结果
    fun getApprovalDetail(id: String) = launch {
        ApiClient.api.getWorkAuditDetail(id).apply {
            if (result) {
                _approvalResult.value = data
            }else{
                showToastMessage(message)
            }
        }
    }

    // 获取审核记录
    fun getAuditRecords() = _auditRecords

    fun getApprovalResult() = _approvalResult

    fun getWorkOrderAuditRecord(id: String) = launch {
        ApiClient.api.getWorkAuditRecord(id).apply {
            if (result) {
                _auditRecords.value = data
            }else{
                showToastMessage(message)
            }
        }
    }

    //通过申请
    fun passApply(id: String, remark: String) = launch {
        // Pass and reject send the same body, with the remark as its first argument, to different
        // endpoints.
        ApiClient.api.passWorkAudit(
            id, WorkOrderAdjustHourBody(remark)
        ).apply {
            if (result) {
                _passSuccess.value = true
            }else{
                showToastMessage(message)
            }
        }
    }

    //拒绝申请
    fun rejectApply(id: String, remark: String) = launch {
        ApiClient.api.rejectWorkAudit(
            id, WorkOrderAdjustHourBody(remark)
        ).apply {
            if (result) {
                _rejectSuccess.value = true
            }else{
                showToastMessage(message)
            }
        }
    }

    //调整工时权重值
    fun adjustWorkOrderTimeWeight(id: String, adjustWeight: String) = launch {
        // Reuses the same body type with a null remark and the weight string in the second
        // argument.
        ApiClient.api.adjustWorkHour(
            id, WorkOrderAdjustHourBody(null, adjustWeight)
        ).apply {
            if (result) {
                _adjustSuccess.value = true
            }else{
                showToastMessage(message)
            }
        }
    }

}
