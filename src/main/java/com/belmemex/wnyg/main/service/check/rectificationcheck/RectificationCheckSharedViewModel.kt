/*
 * Backs a rectification review screen with LiveData fields that observers read. Each method runs
 * through the base class's launch, calls one ApiHolder.api endpoint and checks resp.result. On
 * success it stores the data or posts true to a result field. On failure it only shows
 * resp.message as a toast and leaves that field as it was.
 */
package com.belmemex.wnyg.main.service.check.rectificationcheck

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.response.BaseResponse
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.RectificationTaskCheckRequest
import com.belmemex.wnyg.entity.request.ReturnTaskSubmitBody
import com.belmemex.wnyg.entity.response.CheckTaskTypeListBean
import com.belmemex.wnyg.entity.response.RectificationTaskDetailResponse

/**
 * @description: 整改审核VM
 */
class RectificationCheckSharedViewModel : BaseViewModel() {

    /**
     * Seeded with a default-constructed request so readers get a value before any edit. No method
     * in this class changes it.
     */
    val checkRequest = MutableLiveData<RectificationTaskCheckRequest>().apply {
        value = RectificationTaskCheckRequest()
    } // 审核请求参数

    val taskTypes = MutableLiveData<CheckTaskTypeListBean>() // 任务类型列表

    val taskDetail = MutableLiveData<RectificationTaskDetailResponse>() // 任务详情

    val passResult = MutableLiveData<Boolean>() // 审核通过结果

    val rejectResult = MutableLiveData<Boolean>() // 审核驳回结果

    val terminateResult = MutableLiveData<Boolean>() // 审核终止结果

    // 获取任务类型列表
    fun getFilterData() {
        launch {
            val resp: BaseResponse<CheckTaskTypeListBean> = ApiHolder.api.getCheckTaskTypes()
            if (resp.result) {
                // Replaces any earlier list, so calling this again refreshes observers with the
                // latest server data.
                taskTypes.value = resp.data
            } else {
                showToastMessage(resp.message)
            }
        }
    }

    // 获取整改任务详情
    fun getTaskDetail(taskItemId: String) {
        launch {
            val resp: BaseResponse<RectificationTaskDetailResponse> =
                ApiHolder.api.getRectificationTaskDetail(taskItemId)
            if (resp.result) {
                // taskItemId is passed through unchanged, and only the latest successful response
                // is kept.
                taskDetail.value = resp.data
            } else {
                showToastMessage(resp.message)
            }
        }
    }

    // 通过整改任务
    fun passTaskCorrect(body: ReturnTaskSubmitBody) {
        launch {
            val resp: BaseResponse<Any> = ApiHolder.api.passRectificationTask(body)
            if (resp.result) {
                // Only true is ever posted, never false, so observers react to successes only. A
                // failed call leaves the previous value in place.
                passResult.value = true
            } else {
                showToastMessage(resp.message)
            }
        }
    }

    // 驳回整改任务
    fun rejectTaskCorrect(body: ReturnTaskSubmitBody) {
        launch {
            val resp: BaseResponse<Any> = ApiHolder.api.rejectRectificationTask(body)
            if (resp.result) {
                // Same pattern as passing: a rejection failure shows the toast and posts nothing.
                rejectResult.value = true
            } else {
                showToastMessage(resp.message)
            }
        }
    }

    // 终止整改任务
    fun terminateTaskCorrect(body: ReturnTaskSubmitBody) {
        launch {
            val resp: BaseResponse<Any> = ApiHolder.api.terminateRectificationTask(body)
            if (resp.result) {
                // Termination uses the same body type as pass and reject and signals success the
                // same way.
                terminateResult.value = true
            } else {
                showToastMessage(resp.message)
            }
        }
    }
}
