/*
 * Fetches equipment data through the API client and publishes it in two LiveData fields for views
 * to observe. Each method runs its request inside launch, checks the result flag, and then either
 * posts the data or shows the server message as a toast. A failed list request also posts an empty
 * list, while a failed single-item request leaves equipmentBean unchanged.
 */
package com.taltatix.baseui.comm.equip

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import com.taltatix.baseui.api.BaseUiApiClient
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.entity.request.EquipmentListParam
import com.pelmeza.basecore.entity.response.EquipmentInfoBean

class EquipmentViewModel : BaseViewModel(){

    /**
     * Holds the last successfully loaded single equipment; only getEquipmentInfo sets it.
     */
    val equipmentBean = MutableLiveData<EquipmentInfoBean>()
    /**设备列表数据*/
    val equipmentList = MutableLiveData<List<EquipmentInfoBean>?>()

    /**
     * 获取设备信息
     */
    fun getEquipmentInfo(equipmentId: String) {
        launch {
            val result = BaseUiApiClient.service.getEquipmentInfo(equipmentId)
            if (result.result) {
                equipmentBean.value = result.data
            } else {
                showToastMessage(result.message)
            }
        }
    }

    /**
     * 设备列表
     */
    fun getEquipmentSimpleList(param: EquipmentListParam) {
        launch {
            val result = BaseUiApiClient.service.getEquipmentSimpleList(param)
            if (result.result) {
                equipmentList.value = result.data
            } else {
                // Posting an empty list on failure replaces any earlier list, so observers see
                // zero items rather than receiving no update.
                equipmentList.value = ArrayList()
                showToastMessage(result.message)
            }
        }
    }
}
