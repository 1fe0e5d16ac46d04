/*
 * Loads pages of notices and publishes them through the base class's mListData. getNoticeList
 * sends a filter body and also records the page-1 total in the count live data that NoticeFragment
 * observes, while getData fetches by page alone. On a failed result both publish an empty list and
 * show the server message as a toast.
 */
package com.belmemex.wnyg.main.home.notice

import com.belmemex.wnyg.api.homeNoticeListV3
import com.belmemex.wnyg.api.homeNoticeListV2
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.NoticeListParam
import com.belmemex.wnyg.entity.response.NoticeResponse

class NotificationViewModel : PagedListViewModel<NoticeResponse>() {

    private val listParamLiveData: MutableLiveData<NoticeListParam> = MutableLiveData()
    private val unreadCountLiveData: MutableLiveData<Int> = MutableLiveData()
    private val noticeLiveData: MutableLiveData<NoticeResponse> = MutableLiveData()

    init {
        // Starts with a default filter so getListParam().value is non-null before anyone sets it.
        listParamLiveData.value = NoticeListParam()
    }

    fun getUnreadCount(): MutableLiveData<Int> = unreadCountLiveData

    fun getListParam(): MutableLiveData<NoticeListParam> = listParamLiveData

    fun getNoticeList(page: Int, body: NoticeListParam) {
        launch {
            val result = ApiHolder.api.homeNoticeListV3(body, page)
            if (result.result) {
                if (page == 1) {
                    // Only page 1 updates the total, so loading more pages never re-emits it; a
                    // missing data body counts as 0.
                    unreadCountLiveData.value = result.data?.total ?: 0
                }
                mListData.value = result.data?.rows
            } else {
                mListData.value = mutableListOf()
                showToastMessage(result.message)
            }
        }
    }

    override fun getData(page: Int) {
        launch {
            val result = ApiHolder.api.homeNoticeListV2(page)
            if (result.result) {
                mListData.value = result.data?.rows
            } else {
                mListData.value = mutableListOf()
                showToastMessage(result.message)
            }
        }
    }

}
