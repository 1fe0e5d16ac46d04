package com.taltatix.ticket.feature.approval.mystart

import androidx.lifecycle.MutableLiveData
import com.taltatix.ticket.api.ApiClient
import com.taltatix.ticket.entity.request.WorkAuditApplyBody
import com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse
import app.ui.mvvm.PagedListViewModel

class MyStartViewModel : PagedListViewModel<WorkOrderMyStartApprovalResponse>() {

    val applyBody = MutableLiveData<WorkAuditApplyBody>()

    init {
        applyBody.value = WorkAuditApplyBody()
    }

    fun getList(page: Int) {
        applyBody.value?.let { body ->
            launch {
                val response = ApiClient.api.getStartWorkAuditApplyList(
                    body,
                    page
                )
                // An unsuccessful result posts an empty list, and a successful one can still post
                // null if data is missing.
                mListData.value = if (response.result) response.data?.rows else mutableListOf()
            }
        }
    }

    override fun getData(page: Int) {
    }


}
