/*
 * Holds the state of marking a problem on an equipment. loadRecentRecord fills recentRecord from
 * the server, and submitDefect sends the DefectVo held in defectVo, then posts the server's data
 * to submitResult. On failure a toast shows the server message and the LiveData keep their values.
 */
package com.belmemex.wnyg.main.service.engineering.mark

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.EngineerManageEquipmentInspectionRecentRecord
import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean
import com.belmemex.wnyg.main.service.engineering.EngineeringApi

/** The problem marked on an equipment: its latest record and the submitted defect. */
class ProblemViewModel : BaseViewModel() {

    /**
     * Starts with an empty DefectVo, so submitDefect has a body unless the value is set to null.
     */
    val defectVo = MutableLiveData(InspectionTaskRecordDetailBean.DefectVo())
    val recentRecord = MutableLiveData<EngineerManageEquipmentInspectionRecentRecord?>()
    val submitResult = MutableLiveData<Any?>()

    fun loadRecentRecord(orderId: String, equipmentId: String) {
        launch {
            // The API takes the equipment id first, the reverse of this method's parameter order.
            val result = EngineeringApi.service.getRecentRecord(equipmentId, orderId)
            if (result.result) recentRecord.value = result.data else showToastMessage(result.message)
        }
    }

    fun submitDefect() {
        // With no body, nothing is sent and nothing is posted.
        val body = defectVo.value ?: return
        launch {
            val result = EngineeringApi.service.submitDefect(body)
            if (result.result) submitResult.value = result.data else showToastMessage(result.message)
        }
    }
}
