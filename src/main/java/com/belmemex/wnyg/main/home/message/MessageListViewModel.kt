/*
 * Loads pages of home messages through the API and puts each page's rows into the inherited
 * mListData, showing the server message as a toast when a call fails. getData fetches plain pages,
 * while getPageList sends a MessageListRequest filter and also records the total count.
 * requestData holds the filter that the filter dialog edits in place.
 */
package com.belmemex.wnyg.main.home.message

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.api.homeMessage
import com.belmemex.wnyg.api.homeMessageListV2
import com.belmemex.wnyg.entity.request.MessageListRequest
import com.belmemex.wnyg.entity.response.HomeMessageResponse

class MessageListViewModel : PagedListViewModel<HomeMessageResponse>() {


    /**
     * The private setter keeps this LiveData instance fixed, so other code changes the fields of
     * its current request instead of replacing it.
     */
    var requestData = MutableLiveData<MessageListRequest>().apply { value = MessageListRequest() }
        private set

    val totalCount = MutableLiveData<Int>()

    //根据筛选条件改变
    fun getPageList(page: Int, body: MessageListRequest) {

        launch {
            val result = ApiHolder.api.homeMessageListV2(body, page)
            if (result.result) {
                val pageInfo = result.data

                // Only the first page sets totalCount, so later pages keep that total, and a
                // response without data gives 0.
                if (page == 1) {
                    totalCount.value = pageInfo?.total ?: 0
                }
                mListData.value = pageInfo?.rows
            } else {
                showToastMessage(result.message)
            }
        }
    }

    override fun getData(page: Int) {
        launch {
            val result = ApiHolder.api.homeMessage(page)
            if (result.result) {
                mListData.value = result.data?.rows
            } else {
                showToastMessage(result.message)
            }
        }
    }
}
