/*
 * Holds the state for the subsidy screen: one request object that the activity edits, the loaded
 * detail, and the total of claimed orders. loadDetail and loadList each call the API in a
 * coroutine started by launch. On success they publish the response data to LiveData; on failure
 * they show the server message as a toast.
 */
package com.taltatix.ticket.feature.subsidy

import androidx.lifecycle.MutableLiveData

import app.ui.mvvm.PagedListViewModel
import app.ui.helper.showToastMessage

import com.taltatix.ticket.api.ApiClient
import com.taltatix.ticket.entity.request.TicketOrderSubsidyRequest
import com.taltatix.ticket.entity.response.TicketOrderSubsidyDetailBean
import com.taltatix.ticket.entity.response.TicketOrderSubsidyListBean

class TicketSubsidyViewModel : PagedListViewModel<TicketOrderSubsidyListBean>() {

    /**
     * 详情
     */
    val detailLiveData = MutableLiveData<TicketOrderSubsidyDetailBean>()

    /**
     * request参数
     */
    val requestLiveData = MutableLiveData<TicketOrderSubsidyRequest>().apply {
        // Starts with a default request so the activity can write its month fields into value
        // before any load runs.
        value = TicketOrderSubsidyRequest()
    }

    /**
     * 领取补贴数量
     */
    val countLiveData = MutableLiveData<Int>()

    fun loadDetail(param: TicketOrderSubsidyRequest) {
        launch {
            val result = ApiClient.api.getTicketOrderSubsidyDetail(param)
            // The result flag decides success; when it is false, data is ignored and only the
            // message is used.
            if (result.result) {
                detailLiveData.value = result.data
            } else {
                showToastMessage(result.message)
            }
        }
    }

    fun loadList(param: TicketOrderSubsidyRequest, pageNo: Int) {
        launch {
            val result = ApiClient.api.ticketOrderSubsidyList(param, pageNo)
            if (result.result) {
                // Only the first page sets the total, so loading later pages does not write the
                // count again.
                if (pageNo == 1) {
                    countLiveData.value = result.data?.total ?: 0
                }
                // Rows are published as-is, including null when the response has no data.
                mListData.value = result.data?.rows
            } else {
                showToastMessage(result.message)
                // On failure, an empty list is published rather than leaving the previous value in
                // place.
                mListData.value = mutableListOf()
            }
        }
    }

    /**
     * 避免调用到父类
     */
    override fun getData(pageNo: Int) {
    }
}
