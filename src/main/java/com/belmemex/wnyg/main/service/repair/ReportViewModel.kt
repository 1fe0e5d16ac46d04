/*
 * Submits repair and report forms and loads complaint, repair and report details for display. Each
 * submit method runs on the IO dispatcher: it first uploads any pictures, then any voice file, and
 * sends the form only if no attempted upload failed. The URLs returned by the uploads go into the
 * request. Both submit methods report the server's answer through the shared submitResult, while
 * the three detail loaders each fill their own LiveData.
 */
package com.belmemex.wnyg.main.service.repair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.upload.FileParts
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.RepairRequest
import com.belmemex.wnyg.entity.request.ReportRequest
import com.belmemex.wnyg.entity.response.ComplainResponse
import com.belmemex.wnyg.entity.response.RepairDetailResponse
import com.belmemex.wnyg.entity.response.ReportDetailResponse
import com.belmemex.wnyg.ext.ToastUtils.showToastMessage as showSuccessToast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ReportViewModel : BaseViewModel() {
    /**
     * Shared by postRepair and postReport. It is posted true or false only when the form itself is
     * sent; a failed upload leaves it unchanged.
     */
    val submitResult = MutableLiveData<Boolean>()

    /**
     * Picture URLs for postReport. It is cleared at the start of every call so that a report
     * without pictures never carries URLs from an earlier one.
     */
    private var picUrls: List<String>? = null

    /**
     * Writes the uploaded picUrls and voiceUrl back into the caller's request before sending it.
     * onError is invoked only when the picture upload fails.
     */
    fun postRepair(companyCode: String, yxStaffId: String, request: RepairRequest, onError : ()-> Unit) {
        // Each flag stays true when its step is skipped, so a form with no pictures and no voice
        // is submitted directly.
        var picSuccess = true
        var voiceSuccess = true

        // The steps run one after another, because each async is awaited at once: pictures, then
        // voice, then the submit call.
        viewModelScope.launch(Dispatchers.IO + handler) {
            request.pictureFiles?.let { files ->
                if (files.isNotEmpty()) {
                    val parts = FileParts.toPartList(files)
                    // When toPartList returns null, picSuccess stays true and the form is
                    // submitted without picture URLs.
                    if (parts != null) {
                        val response = async { ApiHolder.api.uploadFilesToUrl("repair/picture", companyCode, parts) }
                        val uploadResponse = response.await()
                        if (uploadResponse.result) {
                            request.picUrls = uploadResponse.data
                        } else {
                            picSuccess = false
                            // Switches to Main so the caller's callback and the toast run on the
                            // UI thread.
                            withContext(Dispatchers.Main) {
                                onError()
                                showToastMessage(uploadResponse.message)
                            }
                        }
                    }
                }
            }

            request.voiceFile?.let { file ->
                val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile)
                // A null part sets voiceSuccess false. The submit is then abandoned with no toast
                // and no submitResult.
                val part = FileParts.toPart(file)
                if (part != null) {
                    val deferred = async {
                        val uploadResponse = ApiHolder.api.uploadRepairVoice(companyCode, part)
                        // On success the server's mp3Url becomes request.voiceUrl. On failure
                        // voiceUrl is set to null and the submit is blocked.
                        if (uploadResponse.result) {
                            uploadResponse.data.mp3Url
                        } else {
                            voiceSuccess = false
                            withContext(Dispatchers.Main) {
                                showToastMessage(uploadResponse.message)
                            }
                            null
                        }
                    }
                    request.voiceUrl = deferred.await()
                } else {
                    voiceSuccess = false
                }
            }
            // For example, if the pictures upload fine but the voice upload fails, only the voice
            // toast appears and nothing is submitted.
            if (picSuccess && voiceSuccess) {
                val response = ApiHolder.api.submitRepair(companyCode, yxStaffId, request)
                withContext(Dispatchers.Main) {
                    if (response.result) {
                        // Success messages use the ToastUtils variant imported as
                        // showSuccessToast, while failures use the app.ui.helper toast.
                        showSuccessToast(response.message)
                        submitResult.postValue(true)
                    } else {
                        showToastMessage(response.message)
                        submitResult.postValue(false)
                    }
                }
            }
        }
    }

    val repairDetail = MutableLiveData<RepairDetailResponse>()

    val reportDetail = MutableLiveData<ReportDetailResponse.Data?>()

    val complainDetail = MutableLiveData<ComplainResponse>()

    /**
     * On success the response data replaces complainDetail. On failure only a toast is shown and
     * the previous value is kept.
     */
    fun getComplainDetail(id : String, companyCode: String) {
        launch {
                val response = ApiHolder.api.getComplainDetail(id, companyCode)
                if (response.result){
                    complainDetail.value = response.data
                } else{
                    showToastMessage(response.message)
                }

        }
    }

    fun getRepairDetail(id: String, companyCode: String) {
        launch {
            val response = ApiHolder.api.getRepairDetail(id, companyCode)
            if (response.result) {
                repairDetail.value = response.data
            } else {
                showToastMessage(response.message)
            }

        }
    }

    /**
     * Parameters arrive as (companyCode, id), but the API receives (id, companyCode), which is the
     * reverse of how they are declared here.
     */
    fun getReportDetail(companyCode: String, id: String){
        launch {
            val response = ApiHolder.api.getReportDetail(id, companyCode)
            if (response.result){
                reportDetail.value = response.data
            }
            else{
                showToastMessage(response.message)
            }

        }

    }

    /**
     * Builds the ReportRequest itself from the separate arguments and, unlike postRepair, has no
     * error callback.
     */
    fun postReport(companyCode: String, yxStaffId: String, typeId: String, deal: String, reason: String, pics: List<File>?, voice: File?, level: String) {
        picUrls = null
        var picSuccess = true
        var voiceSuccess = true

        viewModelScope.launch(Dispatchers.IO + handler) {
            // isNullOrEmpty skips the upload for both a null and an empty list.
            if (!pics.isNullOrEmpty()) {
                val parts = FileParts.toPartList(pics)
                if (parts != null) {
                    val response = async { ApiHolder.api.uploadFilesToUrl("report/picture", companyCode, parts) }
                    val uploadResponse = response.await()
                    if (uploadResponse.result) {
                        picUrls = uploadResponse.data
                    } else {
                        picSuccess = false
                        withContext(Dispatchers.Main) {
                            showToastMessage(uploadResponse.message)
                        }

                    }
                }
            }

            // Stays null when no voice file is given, so the report is sent without audio.
            var voiceUrl: String? = null
            if (voice != null) {
                val part = FileParts.toPart(voice)
                if (part != null) {
                    val response = async {
                        val uploadResponse = ApiHolder.api.uploadReportVoice(companyCode, part)
                        if (uploadResponse.result) {
                            uploadResponse.data.mp3Url
                        } else {
                            voiceSuccess = false
                            withContext(Dispatchers.Main) {
                                showToastMessage(uploadResponse.message)
                            }
                            null
                        }
                    }
                    voiceUrl = response.await()
                } else {
                    // Reached when the voice file cannot be turned into a part. The report is then
                    // not sent and submitResult is not posted.
                    voiceSuccess = false
                }
            }

            if (picSuccess && voiceSuccess) {
                // Arguments are positional, so their order must match ReportRequest's parameter
                // order. picUrls here is the field filled by the picture step, or null.
                val request = ReportRequest(
                    deal,
                    picUrls,
                    reason,
                    typeId,
                    voiceUrl,
                    level
                )
                val response = ApiHolder.api.submitReport(companyCode, yxStaffId, request)
                withContext(Dispatchers.Main) {
                    if (response.result) {
                        showSuccessToast(response.message)
                        submitResult.postValue(true)
                    } else {
                        showToastMessage(response.message)
                        submitResult.postValue(false)
                    }
                }
            }
        }
    }
}
