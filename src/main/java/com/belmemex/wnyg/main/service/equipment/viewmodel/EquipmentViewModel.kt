package com.belmemex.wnyg.main.service.equipment.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.EngineerManageDefectBean
import com.belmemex.wnyg.main.service.engineering.EngineeringApi
import com.pelmeza.basecore.entity.NameAndValueBean

/** The engineering equipment choices: defect levels and problem types. */
class EquipmentViewModel : BaseViewModel() {

    val defectList = MutableLiveData<List<EngineerManageDefectBean>>()
    val questionList = MutableLiveData<List<NameAndValueBean>>()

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
