/*
 * Holds the task detail, the transfer result and the filter state for the task detail screen. Each
 * request runs in the base class's launch, publishes the payload to LiveData on success and toasts
 * the server message on failure.
 */
package com.taltatix.quality_internal.feature.content

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.PagedListViewModel
import app.ui.helper.showToastMessage
import com.taltatix.quality_internal.api.QualityInternalApiProvider
import com.taltatix.quality_internal.entity.request.QualityInternalTaskAssignParam
import com.taltatix.quality_internal.entity.request.QualityInternalTaskContentFilterParam
import com.taltatix.quality_internal.entity.response.QualityInternalTaskFormBean
import com.taltatix.quality_internal.entity.response.QualityInternalTaskListBean

class QualityInternalTaskContentViewModel : PagedListViewModel<QualityInternalTaskFormBean>() {
    /**
     * The paging hook is left empty; the detail comes only through getTaskDetail.
     */
    override fun getData(page: Int) {}


    val taskDetail = MutableLiveData<QualityInternalTaskListBean>()
    val assignResult = MutableLiveData<Boolean>()


    /**
     * Starts with a default parameter object, so the activity's isEmpty check has a value from the
     * start.
     */
    val filter = MutableLiveData<QualityInternalTaskContentFilterParam>().apply {
        value = QualityInternalTaskContentFilterParam()
    }

    fun getTaskDetail(taskId: String) {
        launch {
            val result = QualityInternalApiProvider.getApi().getTask(taskId)
            if (result.result) {
                // On failure, taskDetail keeps its previous value and observers are not notified.
                taskDetail.value = result.data
            } else {
                showToastMessage(result.message)
            }
        }
    }

    fun updateTaskHandler(taskId: String, param: QualityInternalTaskAssignParam) {
        launch {
            val result = QualityInternalApiProvider.getApi().updateTaskHandler(taskId, param)
            if (result.result) {
                // Whatever Boolean the server returns is published, and the activity's observer
                // reacts to it.
                assignResult.value = result.data
            } else {
                showToastMessage(result.message)
            }
        }
    }

}
