package com.belmemex.wnyg.main.service.engineering.inspection.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.InspectionTaskItem
import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean
import com.belmemex.wnyg.main.service.engineering.EngineeringApi

class InspectionEditViewModel : BaseViewModel() {

    private val taskDetail = MutableLiveData<InspectionTaskRecordDetailBean?>()

    fun getTaskDetail(): LiveData<InspectionTaskRecordDetailBean?> = taskDetail

    fun requestTaskDetail(taskId: String, equipmentId: String?) {
        launch {
            val result = EngineeringApi.service.getTaskDetail(taskId, equipmentId)
            if (result.result) taskDetail.value = result.data else showToastMessage(result.message)
        }
    }

    /** A task's record for one equipment (the task's detail for that equipment). */
    val recordDetail = MutableLiveData<InspectionTaskRecordDetailBean?>()
    val addTicketResult = MutableLiveData<String?>()
    private var recordTaskId = ""

    fun loadRecordDetail(taskId: String, recordId: String, equipmentId: String, equipmentName: String?, showLoading: Boolean) {
        recordTaskId = taskId
        launch {
            val result = EngineeringApi.service.getTaskDetail(taskId, equipmentId)
            if (result.result) recordDetail.value = result.data else showToastMessage(result.message)
        }
    }

    fun createTicket(equipmentId: String, item: InspectionTaskItem) {
        launch {
            val result = EngineeringApi.service.createTicket(recordTaskId, mapOf("equipmentId" to equipmentId, "taskItemId" to item.taskItemId))
            if (result.result) {
                item.isTicket = true
                item.ticketOrderId = result.data
                addTicketResult.value = result.data
            } else showToastMessage(result.message)
        }
    }
}
