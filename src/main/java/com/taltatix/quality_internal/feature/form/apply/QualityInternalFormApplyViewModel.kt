/*
 * Holds a form-apply request body and audit-list query parameters as LiveData, and runs three
 * network calls through launch. Each call shows the server message as a toast when the result flag
 * is false. The init block seeds applyBody and auditListParam with fresh objects so that callers
 * can fill their fields in place. Results come back only through LiveData: submitSuccess,
 * auditListData and the base class's mListData.
 */
package com.taltatix.quality_internal.feature.form.apply

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.PagedListViewModel
import app.ui.helper.showToastMessage
import com.taltatix.quality_internal.api.QualityInternalApiProvider
import com.taltatix.quality_internal.entity.request.QualityInternalFormApplyAuditListParam
import com.taltatix.quality_internal.entity.request.QualityInternalFormApplyBody
import com.taltatix.quality_internal.entity.response.QualityInternalFormApplyAuditListBean

class QualityInternalFormApplyViewModel : PagedListViewModel<QualityInternalFormApplyAuditListBean>() {
    /**
     * Non-null from init on. Callers such as the delete-apply screen change fields on this
     * instance directly rather than setting a new value, so those edits never notify applyBody
     * observers.
     */
    val applyBody = MutableLiveData<QualityInternalFormApplyBody?>()
    /**
     * Only ever set to true, and only after addFormApply succeeds. A failed submit leaves it
     * untouched and shows only the toast.
     */
    val submitSuccess = MutableLiveData<Boolean?>()
    val auditListParam = MutableLiveData<QualityInternalFormApplyAuditListParam?>()
    val auditListData = MutableLiveData<QualityInternalFormApplyAuditListBean?>()

    override fun getData(page: Int) {

    }

    init {
        applyBody.value = QualityInternalFormApplyBody()
        auditListParam.value = QualityInternalFormApplyAuditListParam()
    }

    fun getFromApplyFullDetail(applyId: String) {
        launch {
            val response = QualityInternalApiProvider.getApi().getFormApplyDetail(applyId)
            if (response.result) {
                auditListData.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }

    fun addFormApply(param: QualityInternalFormApplyBody) {
        launch {
            val response = QualityInternalApiProvider.getApi().addFormApply(param)
            if (response.result) {
                submitSuccess.value = true
            } else {
                showToastMessage(response.message)
            }
        }
    }

    fun getFromApplyQueryPage(param: QualityInternalFormApplyAuditListParam, page: Int) {
        launch {
            val response = QualityInternalApiProvider.getApi().getFromApplyQueryPage(param, page)
            if (response.result) {
                // A success with null data or null rows still publishes an empty list. A failure
                // also publishes an empty list after the toast, so list observers get a value in
                // every case.
                mListData.value = response.data?.rows ?: mutableListOf()
            } else {
                showToastMessage(response.message)
                mListData.value = mutableListOf()
            }
        }
    }


}
