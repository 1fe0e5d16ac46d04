/*
 * Uploads the report body's local file paths as Files under TICKET_ORDER, substituting an empty
 * list for null, and returns the uploader's result.
 */
package com.taltatix.ticket.feature.detail

import app.ui.upload.FileUploader
import app.ui.upload.FileBusinessType as UploadCategory
import com.taltatix.ticket.entity.request.WorkOrderReportBody
import java.io.File

internal suspend fun workOrderReportUploadCoroutine(body: WorkOrderReportBody): List<String> =
    FileUploader.uploadFiles(body.localFile?.map { File(it) } ?: arrayListOf(), UploadCategory.TICKET_ORDER.toString())
