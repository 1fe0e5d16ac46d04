/*
 * Fetches the progress records of a task into calledHistoryList.
 */
package com.belmemex.wnyg.main.service.feecollection.task.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.FeeCollectionTaskProgressBean
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionApi

/** The call history (progress records) of one fee collection task. */
class CalledHistoryListViewModel : BaseViewModel() {

    /**
     * May hold null, because the response's data is posted without a check.
     */
    val calledHistoryList = MutableLiveData<List<FeeCollectionTaskProgressBean>?>()

    fun requestCalledHistoryList(taskId: String) {
        launch {
            val result = FeeCollectionApi.api.getTaskProgress(taskId)
            if (!result.result) showToastMessage(result.message)
            // Posted even on failure, after the toast, so observers get a value that may be null.
            calledHistoryList.value = result.data
        }
    }
}
