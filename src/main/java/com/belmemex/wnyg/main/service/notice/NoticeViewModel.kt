/*
 * Turns query parameters into business-guide results: each value set on queryData runs an API
 * request in a coroutine, and successful responses are posted to one shared responseData that
 * businessGuideResult follows.
 */
package com.belmemex.wnyg.main.service.notice

import com.belmemex.wnyg.api.businessGuide
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.BusinessGuideResponse

class NoticeViewModel : BaseViewModel() {
    private val responseData = MutableLiveData<BusinessGuideResponse>()

    val queryData = MutableLiveData<NoticeQueryParams>().also {
        NoticeQueryParams().apply {
            pageNum = 1
            sortOrder = "asc"
        }
    }

    /**
     * Returns the same responseData every time, so observers stay on one source and receive
     * results in the order requests complete.
     */
    val businessGuideResult: LiveData<BusinessGuideResponse> = queryData.switchMap {
        fetchBusinessGuide(
            it.searchText, it.sortOrder, it.sortField, it.keyword, it.pageNum
        )
        responseData
    }

    private fun fetchBusinessGuide(
        title: String?, sortOrder: String?, sortField: String?, keyword: String?, pageNumNo: Int,
    ) {
        launch {
            val data = ApiHolder.api.businessGuide(title, sortOrder, sortField, keyword, pageNumNo)
            // On failure only a toast is shown and nothing is posted.
            if (data.result) {
                responseData.postValue(data.data)
            } else {
                showToastMessage(data.message)
            }
        }
    }

}
