/*
 * Loads a task's equipment from the server into equipmentList, which screens observe. It also
 * writes a newly submitted record id onto that equipment in the device cache.
 */
package com.belmemex.wnyg.main.service.engineering.equipment

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.db.equipmentDao
import com.belmemex.wnyg.db.repository.EngineerManageEquipmentRepo
import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.main.service.engineering.EngineeringApi

class EquipmentListViewModel : BaseViewModel() {

    val equipmentList = MutableLiveData<List<EngineerManageEquipmentBean>>()

    fun loadEquipmentList(taskId: String) {
        launch {
            val result = EngineeringApi.service.listTaskEquipments(taskId)
            // On failure the server message is shown as a toast, and equipmentList keeps its last
            // value, so observers are not called.
            if (result.result) equipmentList.value = result.data else showToastMessage(result.message)
        }
    }

    /** Marks a task's cached equipment as holding the record just submitted. */
    fun updateEquipmentTaskRecord(taskId: String, equipmentId: String, recordId: String) {
        launch {
            val repo = EngineerManageEquipmentRepo(equipmentDao)
            // Only the first cached row with a matching equipmentId is changed. If no row matches,
            // nothing is written.
            repo.getList(Settings.Account.userId, taskId).firstOrNull { it.equipmentId == equipmentId }?.let {
                it.recordId = recordId
                repo.insert(it)
            }
        }
    }
}
