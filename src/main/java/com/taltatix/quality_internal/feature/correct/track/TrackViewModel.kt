/*
 * Fetches the correction history for a task item and publishes it through mListData, which
 * CorrectTrackDialog observes.
 */
package com.taltatix.quality_internal.feature.correct.track

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.taltatix.quality_internal.api.QualityInternalApiProvider
import com.taltatix.quality_internal.entity.response.QualityInternalTaskCorrectTrackListBean

class TrackViewModel : BaseViewModel() {

    val mListData = MutableLiveData<List<QualityInternalTaskCorrectTrackListBean>>()

    fun loadTrackList(taskItemId: String) {
        launch {
            val result = QualityInternalApiProvider.getApi().getCorrectTaskHistory(taskItemId)
            if (result.result) {
                mListData.value = result.data
            } else {
                // On failure an empty list is still published, which clears any rows already
                // shown, and the response message is toasted.
                mListData.value = mutableListOf()
                showToastMessage(result.message)
            }
        }
    }

}
