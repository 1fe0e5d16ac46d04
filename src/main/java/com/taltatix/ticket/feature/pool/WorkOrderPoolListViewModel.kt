/*
 * Fetches one page of pool work orders for a keyword and publishes its rows to mListData. On a
 * failed result it publishes an empty list instead and shows the server message as a toast.
 */
package com.taltatix.ticket.feature.pool

import app.ui.mvvm.PagedListViewModel
import app.ui.helper.showToastMessage
import com.taltatix.ticket.api.ApiClient
import com.taltatix.ticket.entity.response.WorkOrderRecordBean

class WorkOrderPoolListViewModel : PagedListViewModel<WorkOrderRecordBean?>() {

    fun getList(keyWords: String, page: Int) {
        launch {
            val service = ApiClient.api
            val response = service.getWorkOrderPoolList(
                keyWords,
                page
            )
            if (response.result) {
                mListData.value = response.data?.rows
            } else {
                mListData.value = ArrayList()
                showToastMessage(response.message)
            }
        }
    }

    /**
     * Left empty because paging goes through getList, called from the fragment.
     */
    override fun getData(page: Int) {
        //do nothing
    }
}
