/*
 * Records arrival on an elevator work order, optionally refreshing first. With no local files the
 * body is submitted as is; otherwise the files are uploaded on the IO dispatcher in the view
 * model's scope, and the returned list becomes one picture entry in the body's operates before
 * submitting.
 */
package com.taltatix.ticket.feature.detail

import androidx.lifecycle.viewModelScope
import app.ui.helper.showToastMessage
import app.ui.upload.FileUploader
import app.ui.upload.FileBusinessType as UploadCategory
import com.taltatix.ticket.entity.request.CompleteWorkOrderBody
import com.taltatix.ticket.entity.request.WorkOrderExtraBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File

internal suspend fun elevatorWorkOrderArriveCoroutine(
    needUpdate: Boolean,
    viewModel: WorkOrderDetailViewModel,
    orderId: String,
    body: CompleteWorkOrderBody
) {
    if (needUpdate && !viewModel.updateOrderInfo(orderId)) return
    if (body.localFile.isNullOrEmpty()) {
        viewModel.submitElevatorWorkOrderArrive(orderId, body)
        return
    }
    // Upload the local pictures first, then submit with their remote paths
    val results = viewModel.viewModelScope.async(Dispatchers.IO + viewModel.handler) {
        FileUploader.uploadFiles(body.localFile?.map { File(it) } ?: arrayListOf(), UploadCategory.TICKET_ORDER.toString())
    }.await()
    // An empty upload result counts as failure: a fixed toast is shown and nothing is submitted.
    if (results.isEmpty()) showToastMessage("上传图片失败，请重试")
    else {
        WorkOrderExtraBody.getPicData(results.map { it }).also {
            // operates is created if null and then cleared, so the picture entry ends up as its
            // only element.
            if (body.operates == null) body.operates = arrayListOf()
            body.operates?.clear()
            body.operates?.add(it)
        }
        viewModel.submitElevatorWorkOrderArrive(orderId, body)
    }
}
