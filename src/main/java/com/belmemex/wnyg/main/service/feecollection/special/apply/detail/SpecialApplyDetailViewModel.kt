/*
 * Fetches one special application by id into applyDetail. detailResult and detailData return that
 * same LiveData, and the applyId setter, requestDetail and fetchDetail all run the same request.
 */
package com.belmemex.wnyg.main.service.feecollection.special.apply.detail

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.FeeCollectionSpecialApplyDetailBean
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionApi

/** One special application read back; setting applyId loads it. */
class SpecialApplyDetailViewModel : BaseViewModel() {

    val applyDetail = MutableLiveData<FeeCollectionSpecialApplyDetailBean?>()

    val detailResult get() = applyDetail

    val detailData get() = applyDetail

    var applyId: String = ""
        set(value) {
            field = value
            // An empty id is stored but fetches nothing, so the last detail stays shown.
            if (value.isNotEmpty()) fetchDetail(value)
        }

    fun requestDetail(applyId: String) = fetchDetail(applyId)

    fun fetchDetail(applyId: String) = launch {
        val result = FeeCollectionApi.api.getSpecialApply(applyId)
        // On failure the message is toasted and applyDetail keeps its old value.
        if (result.result) applyDetail.value = result.data else showToastMessage(result.message)
    }
}
