/*
 * Holds the vacant-house correction task list, one task's detail, and the results of passing or
 * rejecting a task, each in its own LiveData. Every request goes through ApiHolder. Success posts
 * the data or true; failure only shows the server's message.
 */
package com.belmemex.wnyg.main.service.idlepatrol.correct

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.IdleCorrectTaskAuditParam
import com.belmemex.wnyg.entity.response.IdleCorrectTaskBean

/**
 * 空置房整改任务：列表、详情、审核
 */
class IdleHouseCorrectTaskViewModel : BaseViewModel() {

    val taskList = MutableLiveData<List<IdleCorrectTaskBean>>()
    val taskDetail = MutableLiveData<IdleCorrectTaskBean>()
    val submitRemarkResult = MutableLiveData<Boolean>()
    val submitAuditResult = MutableLiveData<Boolean>()

    /**
     * status "0" 进行中, "1" 已完成; total 为该状态的任务数
     */
    fun requestTaskList(status: String, taskId: String?, onTotal: (Int) -> Unit) {
        launch {
            // Fetches only the first page, of up to 100 tasks, so tasks beyond that are not listed
            // even though total may count them.
            val response = ApiHolder.api.listIdleCorrectTasks(status, taskId, 1, 100)
            if (response.result) {
                taskList.value = response.data?.rows ?: listOf()
                // onTotal runs only on success, and a missing total reports 0.
                onTotal(response.data?.total ?: 0)
            } else {
                showToastMessage(response.message)
            }
        }
    }

    fun requestTaskDetail(id: String) {
        launch {
            val response = ApiHolder.api.getIdleCorrectTask(id)
            if (response.result) taskDetail.value = response.data else showToastMessage(response.message)
        }
    }

    fun submitRemark(id: String, param: IdleCorrectTaskAuditParam) {
        launch {
            // submitRemark calls the pass endpoint and reports through submitRemarkResult.
            val response = ApiHolder.api.passIdleCorrectTask(id, param)
            if (response.result) submitRemarkResult.value = true else showToastMessage(response.message)
        }
    }

    fun submitAudit(id: String, param: IdleCorrectTaskAuditParam) {
        launch {
            // submitAudit calls the reject endpoint and reports through submitAuditResult.
            val response = ApiHolder.api.rejectIdleCorrectTask(id, param)
            if (response.result) submitAuditResult.value = true else showToastMessage(response.message)
        }
    }
}
