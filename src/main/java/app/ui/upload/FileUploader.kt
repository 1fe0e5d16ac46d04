package app.ui.upload

import com.pelmeza.basecore.entity.response.BaseListResponse
import com.pelmeza.basecore.entity.response.TaskUploadImageResponse
import com.pelmeza.basecore.network.RetrofitClient
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import java.io.File

/** The business a file is uploaded for: sent as the upload's category. */
enum class FileBusinessType { TICKET_ORDER, BASE_AVATAR, SERVICE_QUALITY }

typealias UploadType = FileBusinessType
typealias ServiceType = FileBusinessType

/** The file upload the screens share (ApiService.uploadTaskImages: check/task/upload with a category). */
interface FileUploadApi {
    @Multipart
    @POST("check/task/upload")
    suspend fun uploadFiles(
        @Part files: List<MultipartBody.Part>, @Query("category") category: String
    ): BaseListResponse<TaskUploadImageResponse>
}

/** Uploads the existing ones of files; the stored files, or an empty list when none exists or the server refuses. */
suspend fun uploadFiles(files: List<File>, category: String): List<TaskUploadImageResponse> {
    val parts = toMultipartParts(files) ?: return emptyList()
    val response = RetrofitClient.createService(FileUploadApi::class.java).uploadFiles(parts, category)
    return if (response.result) response.data else emptyList()
}

object FileUploader {
    /** The URLs of the uploaded files (empty when nothing was uploaded). */
    suspend fun uploadFiles(files: List<File>, category: String): List<String> =
        app.ui.upload.uploadFiles(files, category).map { it.url }
}

suspend fun uploadImages(files: List<File>, category: String): List<String> = FileUploader.uploadFiles(files, category)
