/*
 * Uploads attendance image files under a bizCode as one multipart request and returns the server's
 * list. Files that do not exist are dropped first. Any rejection along the way returns an empty
 * list, sometimes with a toast. Only a successful response returns response.data, which may be
 * null.
 */
package com.belmemex.attendance.feature.route

import app.ui.helper.showToastMessage
import app.ui.upload.UploadHelper
import com.blankj.utilcode.util.ActivityUtils
import com.pelmeza.basecore.entity.response.BaseListResponse
import com.pelmeza.basecore.entity.response.TaskUploadImageResponse
import com.belmemex.attendance.api.AttendanceApiProvider
import java.io.File

object AttendanceImageUtils {

    private fun showResponseError(response: BaseListResponse<TaskUploadImageResponse>) {
        showToastMessage(response.message)
    }

    private fun showFileTooLargeToast() {
        showToastMessage("上传文件过大，请重新选择")
    }

    suspend fun uploadAttendanceImages(
        imageFiles: List<File>?,
        bizCode: String?
    ): List<TaskUploadImageResponse>? {
        // Null or empty input returns an empty list without a toast.
        if (imageFiles == null || imageFiles.isEmpty()) {
            return listOf()
        }
        val uploadImageFiles = ArrayList<File>()
        for (file in imageFiles) {
            // Missing files are skipped silently. The toast below appears only when every file is
            // missing.
            if (file.exists()) uploadImageFiles.add(file)
        }
        if (uploadImageFiles.isEmpty()) {
            showToastMessage("上传图片异常，请检查")
            return listOf()
        }
        // 单个文件不能超过 20MB
        if (uploadImageFiles.any { it.length() > 20L * 1024 * 1024 }) {
            ActivityUtils.getTopActivity()?.runOnUiThread { showFileTooLargeToast() }
            return listOf()
        }
        val fileMultipartBodyParts = UploadHelper.toMultipartParts(uploadImageFiles)
        // If the multipart parts cannot be built, an empty list is returned without a toast.
        if (fileMultipartBodyParts === null) return listOf()
        val attendanceApi = AttendanceApiProvider.api
        return attendanceApi.uploadAttendanceImages(
            map = UploadHelper.toRequestBodyMap(bizCode),
            files = fileMultipartBodyParts
        ).let { response ->
            if (response.result) {
                response.data
            } else {
                // The error toast goes through the top activity's UI thread. Callers then get an
                // empty list rather than null.
                ActivityUtils.getTopActivity()?.runOnUiThread { showResponseError(response) }
                listOf()
            }
        }
    }
}
