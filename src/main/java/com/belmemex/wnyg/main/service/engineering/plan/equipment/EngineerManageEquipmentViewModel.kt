/*
 * Searches the equipment a plan can include. searchEquipment writes the typed name into the shared
 * request body and posts the server's list to equipmentList, or shows the server message on
 * failure.
 */
package com.belmemex.wnyg.main.service.engineering.plan.equipment

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.entity.request.GetAddPlanEquipmentBody
import com.belmemex.wnyg.main.service.engineering.EngineeringApi

class EngineerManageEquipmentViewModel : BaseViewModel() {

    /** The community and categories a plan's equipment is chosen from. */
    val requestBody = MutableLiveData(GetAddPlanEquipmentBody())

    val equipmentList = MutableLiveData<List<EngineerManageEquipmentBean>?>()

    fun searchEquipment(name: String, page: Int, limit: Int) {
        val body = requestBody.value ?: return
        // The name is written into the object held by requestBody, so later searches send it too
        // unless it is overwritten.
        body.equipmentName = name
        launch {
            val result = EngineeringApi.service.listPlanEquipments(body, page, limit)
            // Each search replaces the list, whatever page was asked for.
            if (result.result) equipmentList.value = result.data else showToastMessage(result.message)
        }
    }
}
