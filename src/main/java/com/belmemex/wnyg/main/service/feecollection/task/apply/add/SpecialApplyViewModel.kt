/*
 * Fills the task id and local apply id into a caller's body just before saving it, and posts the
 * server's data as a string on success.
 */
package com.belmemex.wnyg.main.service.feecollection.task.apply.add

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.local.FeeCollectionTaskHouseInfoBean
import com.belmemex.wnyg.entity.request.FeeCollectionSpecialApplyAddBody
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionApi

/** A special application of a task's house: a new one, or the one of applyId changed. */
class SpecialApplyViewModel : BaseViewModel() {

    var houseInfo: FeeCollectionTaskHouseInfoBean? = null

    /**
     * Null when the application is new; it is sent as localApplyId.
     */
    var applyId: String? = null

    val submitResult = MutableLiveData<String?>()

    fun submit(body: FeeCollectionSpecialApplyAddBody) = launch {
        body.taskId = houseInfo?.taskId
        body.localApplyId = applyId
        val result = FeeCollectionApi.api.saveSpecialApply(body)
        // A success with null data posts null; a failure only toasts.
        if (result.result) submitResult.value = result.data?.toString() else showToastMessage(result.message)
    }
}
