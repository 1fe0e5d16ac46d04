/*
 * Declares the Retrofit endpoints for cameras: fetching a token, paging the device list, loading
 * replay duration with histogram data, and reporting a play. Every call is a suspend function, so
 * callers must run it from a coroutine.
 */
package com.taltatix.camera.api

import com.taltatix.camera.entity.request.GetLiveCameraHistogramParam
import com.taltatix.camera.entity.request.GetLiveEquipmentListParams
import com.taltatix.camera.entity.request.PostLiveTimeParams
import com.taltatix.camera.entity.response.CameraHistogramBeanWrapper
import com.taltatix.camera.entity.response.LiveEquipmentListBean
import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.pelmeza.basecore.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CameraApi {
    @GET("camera/token")
    suspend fun getToken(): BaseResponse<String>

    // 摄像头列表
    @POST("camera/page")
    suspend fun getEquipmentList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Body param: GetLiveEquipmentListParams
    ): BaseListMoreResponse<LiveEquipmentListBean>

    // 获取摄像头回看时长与柱状图
    @POST("camera/histogram")
    suspend fun getHistogram(@Body param: GetLiveCameraHistogramParam): BaseResponse<CameraHistogramBeanWrapper>

    // 上报直播回看时间
    @POST("camera/play")
    suspend fun postLivePlay(@Body param: PostLiveTimeParams): BaseResponse<String>
}
