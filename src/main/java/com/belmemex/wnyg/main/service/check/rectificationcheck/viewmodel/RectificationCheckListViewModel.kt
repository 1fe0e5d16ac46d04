/*
 * Fetches one page of rectification check tasks and publishes the rows to mListData, which the
 * paged list UI observes.
 */
package com.belmemex.wnyg.main.service.check.rectificationcheck.viewmodel

import app.ui.mvvm.PagedListViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.api.getRectificationTaskCheckList
import com.belmemex.wnyg.entity.request.RectificationTaskCheckRequest
import com.belmemex.wnyg.entity.response.RectificationCheckResponse

class RectificationCheckListViewModel : PagedListViewModel<RectificationCheckResponse>() {
    override fun getData(page: Int) {
        // Loading goes through requestPageData, which needs a request body.
    }

    /**
     * Callers supply the filter body and the page number; nothing tracks the page here.
     */
    fun requestPageData(requestBody: RectificationTaskCheckRequest, pageIndex: Int) {
        launch {
            val bodyData = ApiHolder.api.getRectificationTaskCheckList(requestBody, pageIndex)
            if (!bodyData.result) {
                // A failed result first publishes an empty list so an observing screen clears its
                // old rows before error reports the message.
                mListData.value = arrayListOf()
                error(bodyData.message.toString())
            }
            // A null data field publishes null.
            mListData.value = bodyData.data?.rows
        }
    }
}
