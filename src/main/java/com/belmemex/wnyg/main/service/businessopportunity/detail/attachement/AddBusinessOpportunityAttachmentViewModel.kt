/*
 * Adds an attachment to an opportunity. The body's local file is uploaded first, then its name,
 * extension and size are filled in, and the body is sent with the uploaded URL; `uploadResult`
 * turns true only when the server accepts it.
 */
package com.belmemex.wnyg.main.service.businessopportunity.detail.attachement

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.AddBusinessOpportunityFileBody
import com.belmemex.wnyg.main.service.businessopportunity.BusinessOpportunityApi
import com.belmemex.wnyg.main.service.businessopportunity.viewmodel.uploadFiles
import com.pelmeza.basecore.utils.MediaUtils
import java.io.File

/** Adding an attachment: its local file is uploaded, then kept on the opportunity with its description. */
class AddBusinessOpportunityAttachmentViewModel : BaseViewModel() {
    val uploadResult = MutableLiveData<Boolean>()

    fun upload(body: AddBusinessOpportunityFileBody) {
        launch {
            // When uploadFiles answers null, nothing more happens and the body is never sent.
            val urls = uploadFiles(body.localFiles) ?: return@launch
            // Only the first local path counts; with no local file, the name, type and size stay
            // as the caller set them.
            body.localFiles?.firstOrNull()?.let { path ->
                body.fileName = File(path).name
                body.fileType = MediaUtils.getExtension(path)
                // The size is the byte count as a decimal string, and java.io.File.length gives 0
                // for a file that doesn't exist.
                body.fileSize = File(path).length().toString()
            }
            // Only the first uploaded URL is kept, matching the single file described above.
            body.fileUrl = urls.firstOrNull()
            val response = BusinessOpportunityApi.api.addFile(body)
            if (response.result) uploadResult.value = true else showToastMessage(response.message)
        }
    }
}
