/*
 * Each action calls FeeCollectionApi once and, on success, posts to its own LiveData. On failure
 * it only shows the server's message and leaves the LiveData unchanged. loadAssistDetail and
 * fetchDetail run the same request.
 */
package com.belmemex.wnyg.main.service.feecollection.task.assistant

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.FeeCollectionAssistReplyBody
import com.belmemex.wnyg.entity.response.FeeCollectionAssistListBean
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionApi

/** One request for a leader's help: read back, withdrawn by its sender, answered by the leader. */
class FeeCollectionAssistantViewModel : BaseViewModel() {

    val detail = MutableLiveData<FeeCollectionAssistListBean?>()

    /**
     * Only ever set to true, after a successful cancelAssist.
     */
    val revokeSuccess = MutableLiveData<Boolean>()

    /**
     * Only ever set to true, after a successful reply.
     */
    val submitResult = MutableLiveData<Boolean>()

    fun fetchDetail(assistId: String) = launch {
        val result = FeeCollectionApi.api.getAssist(assistId)
        if (result.result) detail.value = result.data else showToastMessage(result.message)
    }

    fun loadAssistDetail(assistId: String) = fetchDetail(assistId)

    /** Withdraws the request. */
    fun fetchStatus(assistId: String) = launch {
        // Calls cancelAssist. The result goes to revokeSuccess, not to detail, so the detail is
        // not refreshed here.
        val result = FeeCollectionApi.api.cancelAssist(assistId)
        if (result.result) revokeSuccess.value = true else showToastMessage(result.message)
    }

    fun replyAssist(body: FeeCollectionAssistReplyBody) = launch {
        val result = FeeCollectionApi.api.replyAssist(body)
        if (result.result) submitResult.value = true else showToastMessage(result.message)
    }
}
