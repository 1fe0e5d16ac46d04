package com.belmemex.wnyg.main.service.engineering.inspection.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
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
}
