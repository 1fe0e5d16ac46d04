/*
 * Loads one page of rectification tasks for a filter that the caller passes in, and publishes the
 * rows through mListData, which comes from PagedListViewModel.
 */
package com.belmemex.wnyg.main.service.check.rectification.viewmode

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.PagedListViewModel
import app.ui.helper.showToastMessage
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.api.getRectificationTaskList
import com.belmemex.wnyg.entity.request.RectificationTaskContentRequest
import com.belmemex.wnyg.entity.response.CheckTaskTypeListBean
import com.belmemex.wnyg.entity.response.RectificationTaskResponse

class RectificationTaskListViewModel : PagedListViewModel<RectificationTaskResponse>() {

    private val taskTypeData = MutableLiveData<CheckTaskTypeListBean>()
    private val contentRequestData = MutableLiveData<RectificationTaskContentRequest>().apply {
        value = RectificationTaskContentRequest()
    }

    override fun getData(page: Int) {
    }

    /**
     * Sends the request and the page to the API inside launch. A successful result puts the rows
     * into mListData, and they stay null when data is absent. A failed result empties the list and
     * shows the server message as a toast.
     */
    fun getTaskList(page: Int,request:RectificationTaskContentRequest) {
        launch {
            val result = ApiHolder.api.getRectificationTaskList(request, page)
            if (result.result) {
                mListData.value = result.data?.rows
            } else {
                mListData.value = mutableListOf()
                showToastMessage(result.message)
            }

        }
    }

}
