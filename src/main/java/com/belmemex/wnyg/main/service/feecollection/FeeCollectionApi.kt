package com.belmemex.wnyg.main.service.feecollection

import com.pelmeza.basecore.network.RetrofitClient
import com.pelmeza.basecore.response.BaseResponse
import com.belmemex.wnyg.entity.request.FeeCollectionManageStatisticRequest
import com.belmemex.wnyg.entity.request.FeeCollectionMarkReasonBody
import com.belmemex.wnyg.entity.request.FeeCollectionTaskAddLegaBody
import com.belmemex.wnyg.entity.request.FeeCollectionTaskAddLevelProgressBody
import com.belmemex.wnyg.entity.request.FeeCollectionTaskAddProgressBody
import com.belmemex.wnyg.entity.response.FeeCollectionTaskDetailBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskProgressBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.entity.response.FeeCollectionFeeItemBean
import com.belmemex.wnyg.entity.response.FeeCollectionManageStaticBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The fee collection task calls. */
interface FeeCollectionApi {

    @GET("collection/fee/items")
    suspend fun getFeeItems(): BaseResponse<List<FeeCollectionFeeItemBean>?>

    @POST("collection/task/statistic")
    suspend fun getTaskStatistic(@Body body: FeeCollectionManageStatisticRequest): BaseResponse<FeeCollectionManageStaticBean?>

    @GET("collection/task/{taskId}")
    suspend fun getTaskDetail(@Path("taskId") taskId: String): BaseResponse<FeeCollectionTaskDetailBean?>

    @GET("collection/task/{taskId}/progress")
    suspend fun getTaskProgress(@Path("taskId") taskId: String): BaseResponse<List<FeeCollectionTaskProgressBean>?>

    @GET("collection/task/{taskId}/results")
    suspend fun getProgressResults(@Path("taskId") taskId: String): BaseResponse<List<NameAndValueBean>?>

    @POST("collection/task/progress")
    suspend fun addLevelProgress(@Body body: FeeCollectionTaskAddLevelProgressBody): BaseResponse<Any?>

    @POST("collection/task/progress")
    suspend fun addProgress(@Body body: FeeCollectionTaskAddProgressBody): BaseResponse<Any?>

    @GET("collection/reason/categories")
    suspend fun getReasonCategories(): BaseResponse<List<NameAndValueBean>?>

    @GET("collection/reason/list")
    suspend fun getReasons(@Query("categoryId") categoryId: String, @Query("levelId") levelId: String): BaseResponse<List<NameAndValueBean>?>

    @POST("collection/task/reason")
    suspend fun markReason(@Body body: FeeCollectionMarkReasonBody): BaseResponse<Any?>

    @GET("collection/house/{houseId}/tasks")
    suspend fun getHouseTasks(@Path("houseId") houseId: String): BaseResponse<List<FeeCollectionTaskDetailBean>?>

    @POST("collection/task/lawsuit")
    suspend fun addLawsuit(@Body body: FeeCollectionTaskAddLegaBody): BaseResponse<Any?>

    companion object {
        val api: FeeCollectionApi by lazy { RetrofitClient.createService(FeeCollectionApi::class.java) }
    }
}
