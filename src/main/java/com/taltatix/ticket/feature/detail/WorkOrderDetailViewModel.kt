package com.taltatix.ticket.feature.detail

import androidx.lifecycle.viewModelScope
import app.ui.helper.showToastMessage
import app.ui.upload.FileBusinessType
import app.ui.upload.FileUploader
import com.taltatix.ticket.api.ApiClient
import com.taltatix.ticket.entity.request.CompleteWorkOrderBody
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import com.taltatix.ticket.entity.request.WorkOrderExtraBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File

class WorkOrderDetailViewModel {

    // Uploads the locally picked images and returns their remote paths
    private suspend fun workOrderApplyCloseUploadImages(person: WorkOrderApplyAddPerson): List<String> =
        FileUploader.uploadFiles(
            person.localFile?.map { File(it) } ?: ArrayList(),
            FileBusinessType.TICKET_ORDER.toString()
        )

    /**
     * A null localFile maps to an empty file list.
     */
    private suspend fun arriveWorkOrderUploadImages(body: CompleteWorkOrderBody): List<String> =
        FileUploader.uploadFiles(
            body.localFile?.map { File(it) } ?: ArrayList(),
            FileBusinessType.TICKET_ORDER.toString()
        )

    private suspend fun workOrderApplyComplainUploadImages(person: WorkOrderApplyAddPerson): List<String> =
        FileUploader.uploadFiles(
            person.localFile?.map { File(it) } ?: ArrayList(),
            FileBusinessType.TICKET_ORDER.toString()
        )

    private suspend fun workOrderApplyDelayUploadImages(person: WorkOrderApplyAddPerson): List<String> =
        FileUploader.uploadFiles(
            person.localFile?.map { File(it) } ?: ArrayList(),
            FileBusinessType.TICKET_ORDER.toString()
        )

    private suspend fun workOrderApplyPendingUploadImages(person: WorkOrderApplyAddPerson): List<String> =
        FileUploader.uploadFiles(
            person.localFile?.map { File(it) } ?: ArrayList(),
            FileBusinessType.TICKET_ORDER.toString()
        )

    private suspend fun workOrderApplyComplainContinuation(person: WorkOrderApplyAddPerson, orderId: String) {
        // With no local images, the upload is skipped and the application resumes without a
        // picture entry.
        if (person.localFile.isNullOrEmpty()) {
            resumeWorkOrderApplyOther(orderId, person)
            return
        }

        // Runs the upload on the IO dispatcher with handler attached and suspends until it
        // finishes.
        val uploadList = viewModelScope.async(Dispatchers.IO + handler) {
            workOrderApplyComplainUploadImages(person)
        }.await()

        // The upload only starts when localFile is non-empty, so an empty result counts as
        // failure; the user is asked to retry and the application is not resumed.
        if (uploadList.isEmpty()) {
            showToastMessage("上传图片失败，请重试")
            return
        }

        // The picture entry must be added before resuming so the resumed request carries the
        // uploaded paths.
        person.extraItems.add(WorkOrderExtraBody.getPicData(uploadList))

        resumeWorkOrderApplyOther(orderId, person)
    }

    private suspend fun bindUserHouseFromTicketContinuation(
        id: String,
        areaName: String,
        buildingName: String,
        cellName: String
    ) {
        val response = ApiClient.ticketApi.bindUserHouse(
            id, areaName, buildingName, cellName
        )
        // redeploySuccess is set only on success; otherwise the server message is shown.
        if (response.result) {
            redeploySuccess.value = true
        } else {
            showToastMessage(response.message)
        }
    }

    private suspend fun cancelApplyContinuation(id: String) {
        val response = ApiClient.ticketApi.cancelApply(id)
        if (response.result) {
            transferredOrderId.value = id
        } else {
            showToastMessage(response.message)
        }
    }

    /**
     * Uses the same cancelApply call as cancelApplyContinuation; on success the id is published
     * through transferredOrderId.
     */
    private suspend fun cancelApplyDelayContinuation(id: String) {
        val response = ApiClient.ticketApi.cancelApply(id)
        if (response.result) {
            transferredOrderId.value = id
        } else {
            showToastMessage(response.message)
        }
    }
}
