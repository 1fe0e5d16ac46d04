package framework.base.app.util

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The file as the "file" part of a multipart upload, or null when there is no such file.
 */
fun File.toPart(): MultipartBody.Part? =
    if (isFile) MultipartBody.Part.createFormData("file", name, asRequestBody("image/*".toMediaTypeOrNull())) else null
