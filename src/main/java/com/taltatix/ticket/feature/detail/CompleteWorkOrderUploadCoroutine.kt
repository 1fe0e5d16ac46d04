/*
 * Converts the completion body's local paths to File objects and uploads them under TICKET_ORDER,
 * passing an empty list when localFile is null.
 */
package com.taltatix.ticket.feature.detail

import app.ui.upload.FileUploader
import app.ui.upload.FileBusinessType as UploadCategory
import com.taltatix.ticket.entity.request.CompleteWorkOrderBody
import java.io.File

internal suspend fun completeWorkOrderUploadCoroutine(body: CompleteWorkOrderBody): List<String> =
    FileUploader.uploadFiles(body.localFile?.map { File(it) } ?: arrayListOf(), UploadCategory.TICKET_ORDER.toString())
