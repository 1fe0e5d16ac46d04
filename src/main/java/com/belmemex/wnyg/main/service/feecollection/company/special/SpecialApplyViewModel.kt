/*
 * Loads the reasons and one special application, and sends a new or changed application. The
 * detail reaches screens in one of two ways: through the detail LiveData, or, when
 * loadSpecialApplyDetail is given a callback, only through that callback. Sends report success by
 * calling onSuccess and failure by showing the server's message as a toast.
 */
package com.belmemex.wnyg.main.service.feecollection.company.special

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.FeeCollectionCompanySpecialApplyParam
import com.belmemex.wnyg.entity.response.FeeCollectionCompanySpecialApplyReasonBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanySpecialApplyResponse
import com.belmemex.wnyg.main.service.feecollection.company.FeeCollectionCompanyApi

/** A company task's special application: the reasons to choose, making or changing one, reading one. */
class SpecialApplyViewModel : BaseViewModel() {
    val applyParam = MutableLiveData(FeeCollectionCompanySpecialApplyParam())
    val reasons = MutableLiveData<List<FeeCollectionCompanySpecialApplyReasonBean>?>()
    val detail = MutableLiveData<FeeCollectionCompanySpecialApplyResponse?>()

    /**
     * Returns the mutable detail LiveData itself, so a caller can also set its value.
     */
    fun getSpecialApplyDetail() = detail

    fun loadInitialData() = launch { reasons.value = FeeCollectionCompanyApi.api.getSpecialReasons().data }

    fun loadApplyDetail(applyId: String) = loadSpecialApplyDetail(applyId)

    fun loadSpecialApplyDetail(applyId: String, onLoaded: ((FeeCollectionCompanySpecialApplyResponse?) -> Unit)? = null) = launch {
        val data = FeeCollectionCompanyApi.api.getSpecialApply(applyId).data
        // When a callback is given, the detail LiveData keeps its old value. loadApplyDetail
        // passes no callback, so its result lands in detail.
        if (onLoaded != null) onLoaded(data) else detail.value = data
    }

    fun createApply(param: FeeCollectionCompanySpecialApplyParam, onSuccess: () -> Unit) = launch {
        val result = FeeCollectionCompanyApi.api.addSpecialApply(param)
        if (result.result) onSuccess() else showToastMessage(result.message)
    }

    fun updateApply(applyId: String, param: FeeCollectionCompanySpecialApplyParam, onSuccess: () -> Unit) = launch {
        val result = FeeCollectionCompanyApi.api.updateSpecialApply(applyId, param)
        if (result.result) onSuccess() else showToastMessage(result.message)
    }
}
