/*
 * Holds the filter state for the check-item list: a request object seeded in init, and the
 * check-item configuration fetched by getCheckTaskSelectList. The configuration LiveData is
 * updated only when the call succeeds and returns non-null data. A failed call passes the server
 * message to error.
 */
package com.belmemex.wnyg.main.service.check.task

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.PagedListViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.CheckTaskContentRequest
import com.belmemex.wnyg.entity.response.CheckTaskCheckItemsResponse
import com.belmemex.wnyg.entity.response.RectificationTaskTypeListBean

//巡检任务检查项目列表页
class CheckTaskCheckItemsViewModel : PagedListViewModel<CheckTaskCheckItemsResponse>() {

    //检查项目配置
    val rectificationTypeLiveData = MutableLiveData<RectificationTaskTypeListBean>()

    /**
     * Seeded in init, so reading value right after construction gives a default request instead of
     * null.
     */
    val requestLiveData = MutableLiveData<CheckTaskContentRequest>()

    init {
        requestLiveData.value = CheckTaskContentRequest()
    }

    fun getCheckTaskSelectList() {
        launch {
            val result = ApiHolder.api.getCheckSelectTypes()
            if (result.result) {
                // A successful call with null data leaves the previous configuration value
                // unchanged.
                result.data?.let {
                    rectificationTypeLiveData.value = it
                }
            } else {
                error(result.message)
            }
        }
    }

    override fun getData(page: Int) {

    }

}
