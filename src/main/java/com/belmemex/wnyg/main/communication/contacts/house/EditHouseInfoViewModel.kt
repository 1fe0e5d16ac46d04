/*
 * Runs the house-code generation and house-update requests through the shared API holder and
 * publishes their outcomes as LiveData for a screen to observe. Each call starts its own coroutine
 * in the view model's scope. Callers observe generateCodeResult and updateResult, then call the
 * matching method.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.helper.showToast
import com.pelmeza.basecore.BaseApplication
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.GetHouseGenerateCodeParam
import com.belmemex.wnyg.entity.request.HouseEditParam
import com.belmemex.wnyg.entity.response.GetHouseGenerateCodeBean
import kotlinx.coroutines.launch

class EditHouseInfoViewModel : BaseViewModel() {
    val generateCodeResult = MutableLiveData<GetHouseGenerateCodeBean>()
    
    /**
     * Holds true when the server reports success and false otherwise, so an observer can tell a
     * failed update from one that has not finished.
     */
    val updateResult = MutableLiveData<Boolean>()
    
    /**
     * Failures are printed and passed on to the handler; generateCodeResult is set only on
     * success.
     */
    fun getHouseGenerateCode(param: GetHouseGenerateCodeParam) {
        viewModelScope.launch(handler) {
            try {
                val result = ApiHolder.api.generateHouseCode(param)
                if (result.result) {
                    generateCodeResult.value =result.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }
    
    fun updateHouseInfo(houseCode: String, houseEditParam: HouseEditParam) {
        launch {
            val result = ApiHolder.api.updateHouse(houseCode, houseEditParam)
            if (result.result) {
                updateResult.value = true
            } else {
                // The toast uses the application context because the view model holds no activity,
                // and it appears before updateResult turns false.
                showToast(BaseApplication.getContext(), result.message)
                updateResult.value = false
            }
        }
    }
}
