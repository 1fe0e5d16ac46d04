/*
 * Fetches the operation records of a task item and publishes them through mListData for the dialog
 * to observe. On failure it first posts an empty list, so any old records are cleared, and then
 * throws with the server message inside launch.
 */
package com.belmemex.wnyg.main.service.check.track

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.TaskTrackResponse

class TaskTrackViewModel : BaseViewModel() {
    val mListData = MutableLiveData<List<TaskTrackResponse>>()

    fun fetchTaskItems(taskItemId: String) {
        launch {
            ApiHolder.api.listCheckTaskItemOperations(taskItemId).run {
                if (result) {
                    mListData.value = data
                } else {
                    ArrayList<TaskTrackResponse>().run { mListData.value = this }
                    throw IllegalStateException(message.toString())
                }
            }
        }
    }
}
