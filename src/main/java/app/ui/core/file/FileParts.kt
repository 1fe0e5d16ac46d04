package app.ui.core.file

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Multipart parts of the files a screen uploads, each under the form name "file".
 */
object FileParts {

    /** The part of a file, or null when there is no readable file. */
    fun toPart(file: File?): MultipartBody.Part? {
        if (file == null || !file.isFile) return null
        return MultipartBody.Part.createFormData(
            "file", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
    }

    /** One part per readable file, or null when none of them can be read. */
    fun toPartList(files: List<File>?): List<MultipartBody.Part>? =
        files?.mapNotNull { toPart(it) }?.takeIf { it.isNotEmpty() }
}
