package app.ui.upload

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * The parts of a file upload: one "files" part per existing file, or null when none of the files
 * exists. Callers name them in several ways; each form is kept.
 */
fun toMultipartParts(files: List<File>?): List<MultipartBody.Part>? =
    files?.mapNotNull { FileParts.toPart(it, "files") }?.ifEmpty { null }

@JvmName("toMultipartPartsOf")
fun List<File>?.toMultipartParts(): List<MultipartBody.Part>? = toMultipartParts(this)

object FileParts {
    /** A part named name that carries the file's bytes under its file name; null when there is no such file. */
    @JvmStatic
    @JvmOverloads
    fun toPart(file: File, name: String = "file"): MultipartBody.Part? =
        if (!file.isFile) null
        else MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))

    @JvmStatic
    fun toPartList(files: List<File>?): List<MultipartBody.Part>? = toMultipartParts(files)
}

object UploadHelper {
    @JvmStatic
    fun toMultipartParts(files: List<File>?): List<MultipartBody.Part>? = app.ui.upload.toMultipartParts(files)

    suspend fun uploadFiles(files: List<File>, category: String): List<String> = FileUploader.uploadFiles(files, category)

    /** The stored files (with their URLs) of an upload. */
    suspend fun uploadImages(files: List<File>, category: String) = app.ui.upload.uploadFiles(files, category)

    @JvmStatic
    fun buildImageParts(files: List<File>?): List<MultipartBody.Part>? = app.ui.upload.toMultipartParts(files)

    /** The business code as the text part "bizCode" of an upload. */
    @JvmStatic
    fun toRequestBodyMap(bizCode: String?): HashMap<String, RequestBody> =
        hashMapOf("bizCode" to bizCode.orEmpty().toRequestBody("text/plain".toMediaTypeOrNull()))
}
