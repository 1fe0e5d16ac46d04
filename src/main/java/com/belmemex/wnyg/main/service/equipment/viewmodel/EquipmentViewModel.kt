package com.belmemex.wnyg.main.service.equipment.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.EngineerManageDefectBean
import com.belmemex.wnyg.entity.response.InspectionTaskResponse
import com.belmemex.wnyg.entity.response.PatrolTaskCountResponse
import com.belmemex.wnyg.main.service.engineering.EngineeringApi
import com.pelmeza.basecore.entity.NameAndValueBean

/** The engineering equipment choices (defect levels, problem types), the task counts and the tasks of a scanned equipment. */
class EquipmentViewModel : BaseViewModel() {

    val defectList = MutableLiveData<List<EngineerManageDefectBean>>()
    val questionList = MutableLiveData<List<NameAndValueBean>>()

    val taskTypeLive = MutableLiveData<String>()
    val taskCount = MutableLiveData<PatrolTaskCountResponse?>()
    val taskList = MutableLiveData<List<InspectionTaskResponse>?>()
    /** A scanned code that names no equipment of the user's tasks. */
    val scanResult = MutableLiveData<String?>()

    /** The task counts of a type ("1" inspection, else maintenance); the type is kept for scans. */
    fun fetchTasks(type: String) {
        taskTypeLive.value = type
        launch {
            val result = EngineeringApi.service.getTaskCount(type)
            if (result.result) taskCount.value = result.data else showToastMessage(result.message)
        }
    }

    fun handleScan(equipmentId: String) {
        launch {
            val result = EngineeringApi.service.listEquipmentTasks(equipmentId, taskTypeLive.value ?: "1")
            if (result.result) taskList.value = result.data else scanResult.value = equipmentId
        }
    }

    fun loadDefectList() {
        launch {
            val result = EngineeringApi.service.listDefectLevels()
            if (result.result) defectList.value = result.data else showToastMessage(result.message)
        }
    }

    fun loadQuestionList() {
        launch {
            val result = EngineeringApi.service.listQuestionTypes()
            if (result.result) questionList.value = result.data else showToastMessage(result.message)
        }
    }
}
