/*
 * Holds the lawsuit body the screen fills in and submits a given body, reporting success through
 * submitResult.
 */
package com.belmemex.wnyg.main.service.feecollection.task.lawsuit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.FeeCollectionTaskAddLegaBody
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionApi

/** The lawsuit of a task being filled in, and its submission. */
class LawSuitViewModel : BaseViewModel() {

    private val legalBody = MutableLiveData(FeeCollectionTaskAddLegaBody())
    private val submitResult = MutableLiveData<Boolean>()

    /**
     * Returns the mutable holder, so the screen can write to the body directly.
     */
    fun getLegalBody(): MutableLiveData<FeeCollectionTaskAddLegaBody> = legalBody
    fun getSubmitResult(): LiveData<Boolean> = submitResult

    fun submitLegal(body: FeeCollectionTaskAddLegaBody) {
        launch {
            val result = FeeCollectionApi.api.addLawsuit(body)
            // submitResult is only set to true; a failure shows the message and posts nothing.
            if (result.result) submitResult.value = true else showToastMessage(result.message)
        }
    }
}
