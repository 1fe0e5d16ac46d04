/*
 * Fetches one page of quality tasks for the fragment and publishes it through mListData. The
 * request runs inside the base class's launch.
 */
package com.taltatix.quality_internal.feature.task

import com.taltatix.quality_internal.api.QualityInternalApiProvider
import com.taltatix.quality_internal.entity.request.QualityInternalTaskParam
import com.taltatix.quality_internal.entity.response.QualityInternalTaskListBean
import app.ui.mvvm.PagedListViewModel
import app.ui.helper.showToastMessage

class TaskListViewModel : PagedListViewModel<QualityInternalTaskListBean>() {
    override fun getData(page: Int) {

    }

    fun loadTaskList(body: QualityInternalTaskParam, page: Int) {
        launch {
            QualityInternalApiProvider.getApi().getTaskList(body, page).apply {
                // On failure an empty list is still posted instead of keeping the previous value,
                // and the server's message is shown as a toast; on success a null data gives a
                // null value.
                if (this.result) {
                    mListData.value = data?.rows
                } else {
                    mListData.value = ArrayList()
                    showToastMessage(message)
                }
            }
        }
    }

}
