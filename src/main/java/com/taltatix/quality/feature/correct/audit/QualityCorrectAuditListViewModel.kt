/*
 * Runs each API call in a coroutine through launch and checks the response's result flag. On
 * success the data, or a true flag, is posted to a LiveData. Otherwise the server message is shown
 * as a toast. The list load fills the inherited mListData, while the detail, pass and reject calls
 * each post to their own field.
 */
package com.taltatix.quality.feature.correct.audit

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.taltatix.quality.api.QualityApiHolder
import com.taltatix.quality.entity.request.QualityCorrectTaskOperateParam
import com.taltatix.quality.entity.request.QualityCorrectTaskParam
import com.taltatix.quality.entity.response.QualityCorrectAuditListBean
import com.pelmeza.basecore.config.Settings

class QualityCorrectAuditListViewModel: PagedListViewModel<QualityCorrectAuditListBean>() {
    val detailBean = MutableLiveData<QualityCorrectAuditListBean>()

    /**
     * Only ever set to true, as is rejectResult. A failed call leaves it unchanged and shows a
     * toast instead.
     */
    val passResult = MutableLiveData<Boolean>()

    val rejectResult = MutableLiveData<Boolean>()

    fun loadDetailBean(taskItemId: String) {

        launch {
            val response = QualityApiHolder.api.getCorrectTask(taskItemId)
            if (response.result) {
                this@QualityCorrectAuditListViewModel.detailBean.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }

    fun pass(id: String, param: QualityCorrectTaskOperateParam) {
        launch {
            val response = QualityApiHolder.api.passCorrectTask(id, param)
            if (response.result) {
                passResult.value = true
            } else {
                showToastMessage(response.message)
            }
        }
    }

    fun loadTaskList(params: QualityCorrectTaskParam, page: Int) {
        launch {
            // Audit queries are narrowed to the logged-in staff member by setting auditBy on the
            // caller's own params object before the request.
            if (params.isAudit) {
                params.auditBy = Settings.Account.staffId
            }
            val response = QualityApiHolder.api.qualityCorrectTaskList(params, page = page)
            if (response.result) {
                // When the response carries no data, the list value posted is null.
                mListData.value = response.data?.rows
            } else {
                showToastMessage(response.message)
            }

        }
    }

    fun reject(id: String, param: QualityCorrectTaskOperateParam) {
        launch {
            val response = QualityApiHolder.api.rejectCorrectTask(id, param)
            if (response.result) {
                rejectResult.value = true
            } else {
                showToastMessage(response.message)
            }
        }
    }

    override fun getData(page: Int) {
    }
}
