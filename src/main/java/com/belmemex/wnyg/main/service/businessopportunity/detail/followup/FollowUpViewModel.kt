/*
 * Sends a follow-up record after uploading its local files. `addResult` turns true only when the
 * server accepts the record.
 */
package com.belmemex.wnyg.main.service.businessopportunity.detail.followup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.AddBusinessOpportunityProgressBody
import com.belmemex.wnyg.main.service.businessopportunity.BusinessOpportunityApi
import com.belmemex.wnyg.main.service.businessopportunity.viewmodel.uploadFiles

/** Adding a follow-up record: its local files are uploaded first and sent as progressFiles. */
class FollowUpViewModel : BaseViewModel() {
    private val addResult = MutableLiveData<Boolean>()

    fun getAddResult(): LiveData<Boolean> = addResult

    /**
     * The caller owns the body, and this method writes progressFiles into it.
     */
    fun addFollowUpRecord(body: AddBusinessOpportunityProgressBody) {
        launch {
            // The upload's answer is stored unchanged; if it is null, the record is never sent.
            body.progressFiles = uploadFiles(body.localFile) ?: return@launch
            val response = BusinessOpportunityApi.api.addProgress(body)
            // A failure leaves addResult untouched and shows the server's message.
            if (response.result) addResult.value = true else showToastMessage(response.message)
        }
    }
}
