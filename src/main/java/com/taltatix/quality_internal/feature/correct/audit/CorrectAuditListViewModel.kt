/*
 * Loads rectification-task audit data through the API from QualityInternalApiProvider inside
 * launch blocks and publishes each result to LiveData that a screen observes. The single-task
 * detail goes to auditList, list and page results go to the inherited mListData, and pass or
 * reject outcomes go to their own Boolean holders. When a response has result false, every method
 * passes the server message to showToastMessage. Only the two list loaders also push an empty list
 * on failure. The methods share no state beyond these holders and need no call order.
 */
package com.taltatix.quality_internal.feature.correct.audit

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.taltatix.quality_internal.api.QualityInternalApiProvider
import com.taltatix.quality_internal.entity.request.QualityInternalCorrectAuditParam
import com.taltatix.quality_internal.entity.request.QualityInternalCorrectTaskParam
import com.taltatix.quality_internal.entity.response.QualityInternalCorrectAuditListBean

/**
 * 整改任务审核ViewModel
 */
class CorrectAuditListViewModel : PagedListViewModel<QualityInternalCorrectAuditListBean>(){

    /**
     * Holds one bean, written only by loadTaskDetail; a failed load leaves the previous value in
     * place.
     */
    private val auditList = MutableLiveData<QualityInternalCorrectAuditListBean>()
    private val passResult = MutableLiveData<Boolean>()
    private val rejectResult = MutableLiveData<Boolean>()

    fun loadTaskDetail(taskFormId: String) {
        launch {
            val response = QualityInternalApiProvider.getApi().getCorrectTask(taskFormId)
            if (response.result) {
                auditList.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }

    fun loadTaskList(param: QualityInternalCorrectTaskParam) {
        launch {
            val response = QualityInternalApiProvider.getApi().getCorrectTaskList(param)
            if (response.result) {
                mListData.value = response.data
            } else {
                // Replacing the rows with an empty list means observers drop stale rows instead of
                // keeping the previous result.
                mListData.value = mutableListOf()
                showToastMessage(response.message)
            }
        }
    }

    fun loadTaskPage(param: QualityInternalCorrectTaskParam, pageNo: Int) {
        launch {
            val response = QualityInternalApiProvider.getApi().getCorrectTaskPage(param, pageNo)
            if (response.result) {
                // The safe call lets a null page body put null into mListData, unlike the empty
                // list used on failure.
                mListData.value = response.data?.rows
            } else {
                mListData.value = mutableListOf()
                showToastMessage(response.message)
            }
        }
    }


    /**
     * These getters return the MutableLiveData objects themselves, so callers can also write to
     * them.
     */
    fun getAuditList() = auditList

    fun getPassResult() = passResult

    fun getRejectResult() = rejectResult

    fun passTask(taskFormId: String,param: QualityInternalCorrectAuditParam) {
        launch {
            val response = QualityInternalApiProvider.getApi().passCorrectTask(taskFormId,param)
            if (response.result) {
                // On failure passResult is not updated, so observers see only the toast and no
                // Boolean.
                passResult.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }

    fun rejectTask(taskFormId: String,param: QualityInternalCorrectAuditParam) {
        launch {
            val response = QualityInternalApiProvider.getApi().rejectCorrectTask(taskFormId, param)
            if (response.result) {
                // Mirrors passTask: only a successful response updates rejectResult.
                rejectResult.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }

    override fun getData(pageNo: Int) {
    }
}
