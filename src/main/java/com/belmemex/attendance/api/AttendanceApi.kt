/*
 * Declares the attendance feature's Retrofit endpoints as suspend functions. It covers multipart
 * uploads of a face image, an original face image and a face check, plus a paged face log. It also
 * covers an attendance record post, a staff info fetch, a staff exception submission, a batch
 * photo upload, a face detail fetch and a punch card post. Each call returns its payload inside
 * BaseResponse, BaseListResponse or BaseListMoreResponse. An instance comes from
 * AttendanceApiProvider.
 */
package com.belmemex.attendance.api

import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.pelmeza.basecore.entity.response.BaseListResponse
import com.pelmeza.basecore.entity.response.TaskUploadImageResponse
import com.pelmeza.basecore.response.BaseResponse
import com.belmemex.attendance.entity.request.AttendancePunchParam
import com.belmemex.attendance.entity.request.AttendanceRecordParam
import com.belmemex.attendance.entity.request.AttendanceStaffExceptionRequest
import com.belmemex.attendance.entity.response.AttendanceFaceCheckResponse
import com.belmemex.attendance.entity.response.AttendanceFaceDetailBean
import com.belmemex.attendance.entity.response.AttendanceFaceLogBean
import com.belmemex.attendance.entity.response.AttendanceRecordBean
import com.belmemex.attendance.entity.response.AttendanceStaffExceptionBean
import com.belmemex.attendance.entity.response.AttendanceStaffInfoBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Every method is suspend, so it must be called from a coroutine. Paths are relative and resolve
 * against the base URL of the client that RetrofitClient.createService uses. getAttendanceFaceLog
 * sends page and limit as query strings even though it is a POST; they default to 1 and 10. In
 * uploadAttendanceImages, each map entry becomes its own named part beside the file parts. If the
 * file list is empty, only the map parts are sent.
 */
interface AttendanceApi {

    /**
     * 人脸识别上传
     */
    @Multipart
    @POST("face/app/add")
    suspend fun addFaceApp(
        @Part file: MultipartBody.Part
    ): BaseResponse<Any>

    /**
     * 人脸识别原图上传
     */
    @Multipart
    @POST("attendance/upload/app/face/original")
    suspend fun uploadFaceOriginal(
        @Part file: MultipartBody.Part
    ): BaseResponse<Any>

    /**
     * 人脸识别校验
     */
    @Multipart
    @POST("attendance/v2/app/face/check")
    suspend fun checkFace(
        @Part file: MultipartBody.Part
    ): BaseResponse<AttendanceFaceCheckResponse>

    /**
     * 人脸识别日志
     */
    @POST("face/log/page")
    suspend fun getAttendanceFaceLog(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): BaseListMoreResponse<AttendanceFaceLogBean>

    /**
     * 打卡记录
     */
    @POST("attendance/records")
    suspend fun addAttendanceRecord(
        @Body param: com.belmemex.attendance.entity.request.AttendanceRecordParam
    ): BaseResponse<AttendanceRecordBean>

    /**
     * 打卡信息
     */
    @GET("attendance/staff/info")
    suspend fun getStaffInfo(): BaseResponse<AttendanceStaffInfoBean>

    /**
     * 信息提交
     */
    @POST("attendance/staff/info/exception")
    suspend fun submitStaffException(
        @Body request: AttendanceStaffExceptionRequest
    ): BaseResponse<AttendanceStaffExceptionBean>

    /**
     * 上传照片
     */
    @Multipart
    @POST("attendance/upload")
    suspend fun uploadAttendanceImages(
        @PartMap map: HashMap<String, RequestBody>,
        @Part files: List<MultipartBody.Part>
    ): BaseListResponse<TaskUploadImageResponse>

    /**
     * A GET with no query or body, returning the face detail bean wrapped in BaseResponse.
     */
    @GET("face/detail")
    suspend fun getFaceDetail(): BaseResponse<AttendanceFaceDetailBean>

    /**
     * 打卡提交
     */
    @POST("attendance/punch/card")
    suspend fun punchCard(@Body param: AttendancePunchParam): BaseResponse<AttendanceStaffInfoBean.RecordBean>

}
