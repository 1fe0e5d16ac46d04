/*
 * Loads the call results to choose from for a task and submits a progress record, showing the
 * server's message on failure.
 */
package com.belmemex.wnyg.main.service.feecollection.task.calledrecord

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.FeeCollectionTaskAddProgressBody
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionApi

/** A call record of a task: the results to choose from, the record being written, and its submission. */
class FeeCollectionAddCalledRecordViewModel : BaseViewModel() {

    val resultTags = MutableLiveData<List<NameAndValueBean>?>()

    /**
     * Starts with an empty body; submit takes its body as a parameter and does not read this one.
     */
    val progressBody = MutableLiveData(FeeCollectionTaskAddProgressBody())

    val submitSuccess = MutableLiveData<Boolean>()

    fun loadTask(taskId: String) {
        launch {
            val result = FeeCollectionApi.api.getProgressResults(taskId)
            if (!result.result) showToastMessage(result.message)
            // Posted even when the call fails, so observers get whatever data came back, possibly
            // null.
            resultTags.value = result.data
        }
    }

    fun submit(body: FeeCollectionTaskAddProgressBody) {
        launch {
            val result = FeeCollectionApi.api.addProgress(body)
            // submitSuccess is only ever set to true.
            if (result.result) submitSuccess.value = true else showToastMessage(result.message)
        }
    }
}
