/*
 * Uploads the add-person request's local file paths through FileUploader as ticket-order files and
 * returns the uploader's string list; a null path list uploads an empty list.
 */
package com.taltatix.ticket.feature.detail

import app.ui.upload.FileUploader
import app.ui.upload.FileBusinessType as UploadType
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import java.io.File

suspend fun WorkOrderUploadImagesSuspend(item: WorkOrderApplyAddPerson): List<String> {

    val fileList = item.localFile?.map { File(it) } ?: mutableListOf()
    val uploadList = FileUploader.uploadFiles(
        fileList,
        UploadType.TICKET_ORDER.toString()
    )
    return uploadList
}
