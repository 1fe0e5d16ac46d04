/*
 * Loads the correction history for a task item inside launch and publishes it through mListData. A
 * successful response replaces the list value. A failed one shows the response message as a toast
 * and leaves the previous value unchanged.
 */
package com.taltatix.quality.feature.correct.track

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.taltatix.quality.api.QualityApiHolder
import com.taltatix.quality.entity.response.QualityTaskCorrectTrackListBean

class QualityTaskCorrectTrackViewModel :BaseViewModel() {

    val mListData = MutableLiveData<List<QualityTaskCorrectTrackListBean>>()

    fun getTaskItemOperation(taskItemId:String){
        launch {
            val response = QualityApiHolder.api.getCorrectTaskHistory(taskItemId)
            if (response.result){
                mListData.value = response.data
            }else{
                showToastMessage(response.message)
            }
        }
    }
}
