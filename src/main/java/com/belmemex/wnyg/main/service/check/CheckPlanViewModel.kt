/*
 * Holds the state for the check plan screen. Each load method starts a coroutine through the base
 * class's launch, calls ApiHolder.api and writes the result into one of the LiveData fields that
 * the screen observes. The loads are independent, and the fields are the only state they share.
 * checkPlanRequest starts with a fresh CheckPlanRequest, and none of these methods change it.
 */
package com.belmemex.wnyg.main.service.check

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.api.getCheckPlanTaskList
import com.belmemex.wnyg.entity.request.CheckPlanRequest
import com.belmemex.wnyg.entity.response.CheckPlanResponse
import com.belmemex.wnyg.entity.response.CheckPlanTaskItemsResponse
import com.belmemex.wnyg.entity.response.RectificationTaskTypeListBean

class CheckPlanViewModel : BaseViewModel() {

    val taskItems = MutableLiveData<List<CheckPlanTaskItemsResponse>>()
    val taskTypeList = MutableLiveData<RectificationTaskTypeListBean>()
    val checkPlanDetail = MutableLiveData<CheckPlanResponse>()

    /**
     * The value is set at creation, so observers read a non-null request from the start.
     */
    val checkPlanRequest = MutableLiveData<CheckPlanRequest>().apply {
        value = CheckPlanRequest()
    }

    //查询任务列表
    fun loadTaskItems(planId: String, pageIndex: Int) {
        launch {
            // pageIndex is passed as it comes from the screen, which counts pages from 1.
            val bean = ApiHolder.api.getCheckPlanTaskList(planId, pageIndex)
            // On failure this shows a toast and posts null. On success it also posts null when
            // data is absent.
            if (bean.result) {
                taskItems.value = bean.data?.rows
            } else {
                showToastMessage(bean.message)
                taskItems.value = null
            }
        }
    }
    //加载任务大类
    fun loadTaskTypeList() {
        launch {
            val bean = ApiHolder.api.getCheckSelectTypes()
            if (bean.result) {
                // When data is absent, the previous value stays and observers get no update.
                bean.data?.also {
                    taskTypeList.value = it
                }
            } else {
                error(bean.message)
            }
        }
    }

    fun loadCheckPlanDetail(planId: String) {
        launch {
            val bean = ApiHolder.api.getCheckPlanDetail(planId)
            if (bean.result) {
                // On success the data is assigned even when null, but a failure leaves the last
                // detail in place.
                checkPlanDetail.value = bean.data
            } else {
                showToastMessage(bean.message)
            }
        }
    }
}
