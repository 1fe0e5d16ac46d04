/*
 * Holds the payment document screen's state: the parameter being filled, the returned amount as
 * text, the documents given before, and the submit outcome. Each of these is loaded or sent by one
 * call.
 */
package com.belmemex.wnyg.main.service.feecollection.company.doc

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.FeeCollectionCompanyAddMaterialParam
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyAddMaterialBean
import com.belmemex.wnyg.main.service.feecollection.company.FeeCollectionCompanyApi

/** A company task's payment documents: the amount returned this time, the documents given before, sending them. */
class FeeCollectionCompanyAddPaymentDocViewModel : BaseViewModel() {
    /**
     * Lives as long as the screen so the form can fill it in before it is handed to submit.
     */
    val materialParam = MutableLiveData(FeeCollectionCompanyAddMaterialParam())
    val amountText = MutableLiveData<String?>()
    val materialData = MutableLiveData<FeeCollectionCompanyAddMaterialBean?>()
    val submitSuccess = MutableLiveData<Boolean?>()

    fun loadMaterial(taskId: String) = launch { materialData.value = FeeCollectionCompanyApi.api.getMaterial(taskId).data }

    /**
     * The amount arrives from the server as text ready to show.
     */
    fun loadAmount(taskId: String) = launch { amountText.value = FeeCollectionCompanyApi.api.getReturnedAmount(taskId).data }

    fun submit(param: FeeCollectionCompanyAddMaterialParam) = launch {
        val result = FeeCollectionCompanyApi.api.addMaterial(param)
        // On failure the server's message is shown; submitSuccess receives the boolean either way.
        if (!result.result) showToastMessage(result.message)
        submitSuccess.value = result.result
    }
}
