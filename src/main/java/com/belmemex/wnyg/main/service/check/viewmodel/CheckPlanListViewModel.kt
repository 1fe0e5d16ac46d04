/*
 * Requests one page of check plans for a request and page index, and posts that page's rows to
 * mListData. A failed response posts an empty list and shows the server message as a toast. If the
 * response data is null, the rows posted are null.
 */
package com.belmemex.wnyg.main.service.check.viewmodel

import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.api.getCheckPlanList
import com.belmemex.wnyg.entity.request.CheckPlanRequest
import com.belmemex.wnyg.entity.response.CheckPlanResponse

class CheckPlanListViewModel : PagedListViewModel<CheckPlanResponse>() {
    fun loadPlanList(request: CheckPlanRequest, pageIndex: Int) {
        launch {
            ApiHolder.api.getCheckPlanList(request, pageIndex).run {
                if (result) {
                    mListData.value = this.data?.rows
                } else {
                    mListData.value = ArrayList<CheckPlanResponse>()
                    showToastMessage(message)
                }
            }
        }
    }

    /**
     * Left empty, so pages are loaded only through loadPlanList, where the caller supplies the
     * request and page index.
     */
    override fun getData(page: Int) {}
}
