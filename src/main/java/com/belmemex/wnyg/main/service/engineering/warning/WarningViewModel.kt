/*
 * Loads one equipment defect record by id through EngineeringApi and publishes it to observers
 * through a read-only LiveData; when the call reports failure, the server message is shown as a
 * toast instead.
 */
package com.belmemex.wnyg.main.service.engineering.warning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.EquipmentDefectInfoBean
import com.belmemex.wnyg.main.service.engineering.EngineeringApi

class WarningViewModel : BaseViewModel() {

    /**
     * Stays unset until a load succeeds, and a failed load never overwrites an earlier value.
     */
    private val defectInfo = MutableLiveData<EquipmentDefectInfoBean?>()

    fun getDefectInfo(): LiveData<EquipmentDefectInfoBean?> = defectInfo

    fun requestDefectInfo(defectId: String) {
        launch {
            val result = EngineeringApi.service.getDefectInfo(defectId)
            if (result.result) defectInfo.value = result.data else showToastMessage(result.message)
        }
    }
}
