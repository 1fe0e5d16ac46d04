/*
 * Holds a work order form and sends it to the server. addWorkOrder may upload images first, stores
 * the results as files on the shared workOrder value, then calls submitWorkOrder, which sets
 * submitSuccess or shows the server message. House members are fetched separately and handed to a
 * caller's callback.
 */
package com.taltatix.ticket.feature.repair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.taltatix.baseui.api.BaseUiApiClient
import app.ui.upload.UploadType
import app.ui.upload.uploadImages
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.taltatix.ticket.api.ApiClient
import com.taltatix.ticket.entity.request.AddWorkOrderBody
import com.taltatix.ticket.entity.request.WorkOrderFile
import com.taltatix.ticket.entity.response.HouseMemberUserBean
import com.pelmeza.basecore.entity.response.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File

class AddReportViewModel : BaseViewModel() {

    /**
     * Starts with an empty body so callers can fill its fields directly; submitWorkOrder sends
     * nothing if the value is null.
     */
    val workOrder: MutableLiveData<AddWorkOrderBody> = MutableLiveData<AddWorkOrderBody>().also {
        it.value = AddWorkOrderBody()
    }
    val submitSuccess = MutableLiveData<Boolean>()
    private val houseMember = MutableLiveData<HouseMemberUserBean>()


    /**
     * 提交工单
     */
    private suspend fun submitWorkOrder() {
        val body = workOrder.value ?: return
        val result = ApiClient.api.addWorkOrder(body)
        if (result.result) {
            submitSuccess.value = true
        } else {
            showToastMessage(result.message)
        }
    }

    /**
     * 创建工单
     */
    fun addWorkOrder(images: List<File>? = null) {
        launch {
            if (images.isNullOrEmpty()) {
                // Clears any files from an earlier attempt, so old uploads are not sent again.
                workOrder.value?.files = null
                submitWorkOrder()
            } else {
                try {
                    // The upload runs on the IO dispatcher with the shared handler, and await
                    // resumes inside launch before submitting.
                    val imageResult = viewModelScope.async(Dispatchers.IO + handler) {
                        uploadImages(images, UploadType.TICKET_ORDER.toString())
                    }.await()
                    // An empty upload result counts as a failure, and the order is not submitted.
                    if (imageResult.isEmpty()) {
                        showToastMessage("上传图片失败，请重试")
                    } else {
                        // Positions come from list order, so two uploaded strings become
                        // WorkOrderFile(0, …) and WorkOrderFile(1, …).
                        workOrder.value?.files = imageResult.mapIndexed { index, s -> WorkOrderFile(index, s) }
                        submitWorkOrder()
                    }
                } catch (e: Exception) {
                    showToastMessage("上传图片失败，请重试")
                    e.printStackTrace()
                }
            }
        }
    }

    fun getHouseUserListV2(houseId: String, onGetHouseMemberList: (List<User>) -> Unit) {
        launch {
            val houseMemberResult = BaseUiApiClient.service.getHouseMembers(houseId)
            // On a failed result the callback is never called.
            if (houseMemberResult.result) {
                onGetHouseMemberList(houseMemberResult.data)
            }
        }
    }
}
