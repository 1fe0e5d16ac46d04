/*
 * Holds the cost form's body and sends it. The local files are uploaded first and turned into
 * name/URL pairs, then the body goes to addCost; `costAdded` turns true when the server accepts
 * it.
 */
package com.belmemex.wnyg.main.service.businessopportunity.detail.fee

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.datasource.FileNameAndUrlBody
import com.belmemex.wnyg.entity.request.AddBusinessOpportunityCostBody
import com.belmemex.wnyg.main.service.businessopportunity.BusinessOpportunityApi
import com.belmemex.wnyg.main.service.businessopportunity.viewmodel.uploadFiles
import java.io.File

/** Adding a cost record: the form's body; its local files are uploaded first and sent as costFiles. */
class FeeRecordViewModel : BaseViewModel() {
    /**
     * The form edits this single instance, and submit sends it as is.
     */
    private val body = MutableLiveData(AddBusinessOpportunityCostBody())
    /**
     * Set only on success; a failure shows a toast instead.
     */
    private val added = MutableLiveData<Boolean>()

    fun costBody(): LiveData<AddBusinessOpportunityCostBody> = body

    fun costAdded(): LiveData<Boolean> = added

    fun submit() {
        // The body is taken before the coroutine starts, so edits made during the upload still
        // land in the object that is sent.
        val cost = body.value ?: return
        launch {
            // When uploadFiles answers null, the cost is not sent.
            val urls = uploadFiles(cost.localFiles) ?: return@launch
            // zip pairs URLs and paths by position and stops at the shorter list, so 3 paths with
            // 2 URLs give 2 entries, each named after its local file.
            cost.costFiles = urls.zip(cost.localFiles.orEmpty()) { url, path -> FileNameAndUrlBody(File(path).name, url) }
            val response = BusinessOpportunityApi.api.addCost(cost)
            if (response.result) added.value = true else showToastMessage(response.message)
        }
    }
}
