/*
 * Loads a task's detail into taskDetail and posts whether marking the task invoiced succeeded; the
 * screen observes both.
 */
package com.belmemex.wnyg.main.service.feecollection.company.detail

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskDetailBean
import com.belmemex.wnyg.main.service.feecollection.company.FeeCollectionCompanyApi

/** A company task's detail, and marking it invoiced. */
class TaskDetailViewModel : BaseViewModel() {
    val taskDetail = MutableLiveData<FeeCollectionCompanyTaskDetailBean?>()
    val markInvoiceResult = MutableLiveData<Boolean?>()

    fun loadTaskDetail(taskId: String) = launch { taskDetail.value = FeeCollectionCompanyApi.api.getTaskDetail(taskId).data }

    fun markInvoice(taskId: String) = launch {
        val result = FeeCollectionCompanyApi.api.markInvoice(taskId)
        // On a failed mark the server's message is shown, and markInvoiceResult still receives
        // false so that observers can react.
        if (!result.result) showToastMessage(result.message)
        markInvoiceResult.value = result.result
    }
}
