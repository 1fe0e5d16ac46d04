/*
 * Publishes equipment data through two LiveData fields, each filled by a coroutine request through
 * ApiHolder.api. The list request sets an empty list on failure, so its observers always get an
 * update. The detail request leaves the previous bean untouched and only shows the server message.
 */
package com.belmemex.wnyg.main.service.equip

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.EquipmentListParam
import com.belmemex.wnyg.entity.response.EquipmentInfoBean

class EquipmentInfoViewModel :BaseViewModel(){
    val equipmentBean = MutableLiveData<EquipmentInfoBean>()
    val equipmentList = MutableLiveData<List<EquipmentInfoBean>>()

    fun getEquipmentSimpleList(param: EquipmentListParam) {
        launch {
            val response = ApiHolder.api.listEquipments(param)
            if (response.result) {
                equipmentList.value = response.data
            } else {
                // Uses an empty list rather than null, so observers can clear their view without a
                // null check.
                equipmentList.value = mutableListOf()
                showToastMessage(response.message)
            }
        }
    }

    fun getEquipmentInfo(equipmentId: String) {
        launch {
            val response = ApiHolder.api.getEquipmentInfo(equipmentId)
            if (response.result) {
                equipmentBean.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }

}
