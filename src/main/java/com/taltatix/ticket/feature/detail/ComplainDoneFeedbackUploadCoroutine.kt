/*
 * Uploads the complaint feedback's local file paths under the TICKET_ORDER category and returns
 * the uploader's list; a null path list becomes an empty upload.
 */
package com.taltatix.ticket.feature.detail

import app.ui.upload.FileUploader
import app.ui.upload.FileBusinessType as UploadCategory
import com.taltatix.ticket.entity.request.WorkOrderComplainDoneFeedBackBody
import java.io.File

internal suspend fun complainDoneFeedbackUploadCoroutine(body: WorkOrderComplainDoneFeedBackBody): List<String> =
    FileUploader.uploadFiles(body.localFile?.map { File(it) } ?: arrayListOf(), UploadCategory.TICKET_ORDER.toString())
