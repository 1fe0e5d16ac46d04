/*
 * Fetches a task's detail into one of two LiveData fields and records level progress, such as the
 * offline lawyer's letter. getHouseInfo and requestTaskDetail make the same getTaskDetail request
 * but post to different fields, so observers of one do not see the other's result.
 */
package com.belmemex.wnyg.main.service.feecollection.task.detail

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.FeeCollectionTaskAddLevelProgressBody
import com.belmemex.wnyg.entity.response.FeeCollectionTaskDetailBean
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionApi
import com.belmemex.wnyg.main.service.feecollection.constant.FeeCollectionCalledType

/** One fee collection task: its detail, and the level tasks done on it. */
class CalledHistoryDetailViewModel : BaseViewModel() {

    val taskDetail = MutableLiveData<FeeCollectionTaskDetailBean>()

    val taskChanged = MutableLiveData<Boolean>()

    val addProgressResult = MutableLiveData<Boolean>()

    /**
     * Private, but getHouseInfoSuccess returns this mutable object itself.
     */
    private val houseInfo = MutableLiveData<FeeCollectionTaskDetailBean?>()

    fun getHouseInfoSuccess() = houseInfo

    fun getHouseInfo(taskId: String) {
        launch {
            val result = FeeCollectionApi.api.getTaskDetail(taskId)
            // On failure only a toast is shown, and the last value stays.
            if (result.result) houseInfo.value = result.data else showToastMessage(result.message)
        }
    }

    fun requestTaskDetail(taskId: String) {
        launch {
            val result = FeeCollectionApi.api.getTaskDetail(taskId)
            // Same request as getHouseInfo; a failure leaves taskDetail unchanged.
            if (result.result) taskDetail.value = result.data else showToastMessage(result.message)
        }
    }

    /** The lawyer's letter sent offline: its level task is done. */
    fun markLawyer(taskId: String) = addLevelProgress(FeeCollectionTaskAddLevelProgressBody.newBody(taskId, FeeCollectionCalledType.MARK_LAWYER.typeCode))

    fun addLevelProgress(body: FeeCollectionTaskAddLevelProgressBody) {
        launch {
            val result = FeeCollectionApi.api.addLevelProgress(body)
            // addProgressResult only ever becomes true, and markLawyer reports through it as well.
            if (result.result) addProgressResult.value = true else showToastMessage(result.message)
        }
    }
}
