/*
 * Sends a new help request and posts true to submitResult only when the server accepts it;
 * otherwise the message is toasted.
 */
package com.belmemex.wnyg.main.service.feecollection.task.assistant.add

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.FeeCollectionAddAssistBody
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionApi

/** Asking a leader to help with a task. */
class FeeCollectionAddLeaderAssistantViewModel : BaseViewModel() {

    /**
     * Never set to false, so observers react only to success.
     */
    val submitResult = MutableLiveData<Boolean>()

    fun submit(body: FeeCollectionAddAssistBody) = launch {
        val result = FeeCollectionApi.api.addAssist(body)
        if (result.result) submitResult.value = true else showToastMessage(result.message)
    }
}
