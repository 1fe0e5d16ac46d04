/*
 * Loads one page of approval items for the filter held in applyBody and publishes the rows through
 * the inherited list LiveData.
 */
package com.taltatix.ticket.feature.approval.mydeal

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.PagedListViewModel
import com.taltatix.ticket.api.ApiClient
import com.taltatix.ticket.api.TicketListRepository
import com.taltatix.ticket.entity.request.WorkAuditApplyBody
import com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse

class MyDealViewModel : PagedListViewModel<WorkOrderMyStartApprovalResponse>() {


    /**
     * Starts with an empty body so the fragment can set its status before the first fetch.
     */
    val applyBody = MutableLiveData<WorkAuditApplyBody>().apply { value = WorkAuditApplyBody() }

    fun fetchList(page: Int) {

        // Reads the body once, so a later change to applyBody does not affect this request.
        val body = applyBody.value ?: return

        launch {
            val response = TicketListRepository.getApprovalList(
                ApiClient.api,
                body,
                page
            )
            if (response.result) {
                // A failed request publishes an empty list; a successful one publishes its rows,
                // which may be null.
                mListData.value = response.data?.rows
            } else {
                mListData.value = ArrayList()
            }
        }
    }

    /**
     * Empty; pages load only through fetchList.
     */
    override fun getData(page: Int) {

    }

}
