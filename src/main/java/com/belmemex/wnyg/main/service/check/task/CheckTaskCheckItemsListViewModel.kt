/*
 * Loads one page of inspection-task check items for the given request and publishes the rows
 * through the inherited mListData. On failure it publishes an empty list and shows the server
 * message as a toast.
 */
package com.belmemex.wnyg.main.service.check.task

import app.ui.mvvm.PagedListViewModel
import app.ui.helper.showToastMessage
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.api.getCheckTaskItemList
import com.belmemex.wnyg.entity.request.CheckTaskContentRequest
import com.belmemex.wnyg.entity.response.CheckTaskCheckItemsResponse

//巡检任务检查项目列表页
class CheckTaskCheckItemsListViewModel : PagedListViewModel<CheckTaskCheckItemsResponse>() {

    override fun getData(page: Int) {

    }
    /**
     * The page number goes straight to the API, and each result replaces mListData instead of
     * being appended to it.
     */
    fun getList(requestBody: CheckTaskContentRequest, page: Int) {
        launch {
            val result =
                ApiHolder.api.getCheckTaskItemList(requestBody, page)
            if (result.result) {
                mListData.value = result.data?.rows
            } else {
                // An empty list on failure lets observers clear the screen instead of keeping the
                // rows from an earlier load.
                mListData.value = mutableListOf()
                showToastMessage(result.message)
            }
        }
    }

}
