/*
 * Loads maintenance-unit data through ApiClient.api inside launch coroutines. It publishes the
 * results in two MutableLiveData fields, which callers observe through the getters.
 */
package com.taltatix.ticket.workorder.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.taltatix.ticket.api.ApiClient
import com.taltatix.ticket.entity.response.WorkOrderMaintenanceBean

/**
 * 维保单位 ViewModel
 */
class WorkOrderMaintenanceViewModel : BaseViewModel() {
    private val maintenanceUnitList =
        MutableLiveData<List<WorkOrderMaintenanceBean>>()   // 维保单位列表
    private val maintenanceUnit = MutableLiveData<WorkOrderMaintenanceBean>()   // 设备绑定的维保单位

    /**
     * Returns the mutable LiveData itself, so callers can also write to it.
     */
    fun getMaintenanceUnit() = maintenanceUnit

    fun getMaintenanceUnitList() = maintenanceUnitList

    /**
     * 根据设备 id获取所属维保单位信息通过回调返回
     */
    fun loadEquipmentMaintenanceUnit(equipmentId: String, onGetAction: (unit: WorkOrderMaintenanceBean?) -> Unit) {
        launch {
            val ticketApi = ApiClient.api
            val result = ticketApi.getEquipmentMaintenanceUnit(equipmentId)
            // On failure nothing is published and no message is shown; on success the callback
            // receives result.data before the LiveData is updated.
            if (result.result) {
                onGetAction(result.data)
                maintenanceUnit.value = result.data
            }
        }
    }

    fun loadMaintenanceUnitList(projectId: String, keyWords: String?) {
        launch {
            val ticketApi = ApiClient.api
            val result = ticketApi.getMaintenanceUnit(projectId, keyWords)
            if (result.result) {
                maintenanceUnitList.value = result.data
            } else {
                // A failed search keeps the previous list and only shows the server message.
                showToastMessage(result.message)
            }
        }
    }
}
