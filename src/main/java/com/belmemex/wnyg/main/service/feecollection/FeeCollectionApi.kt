/*
 * Declares the fee collection endpoints as Retrofit suspend functions, reached through one lazily
 * built instance in the companion. Every call returns the BaseResponse wrapper with its data
 * declared nullable. The calls cover fee items and statistics, task detail, progress and reasons,
 * house tasks and lawsuits, reservations, special applications and assist requests. Write calls
 * declare Any? data, so only the wrapper's status fields carry meaning for them.
 */
package com.belmemex.wnyg.main.service.feecollection

import com.pelmeza.basecore.network.RetrofitClient
import com.pelmeza.basecore.response.BaseResponse
import com.belmemex.wnyg.entity.request.FeeCollectionAddReserveBody
import com.belmemex.wnyg.entity.request.FeeCollectionAddAssistBody
import com.belmemex.wnyg.entity.request.FeeCollectionAssistReplyBody
import com.belmemex.wnyg.entity.request.FeeCollectionManageStatisticRequest
import com.belmemex.wnyg.entity.request.FeeCollectionSpecialApplyAddBody
import com.belmemex.wnyg.entity.request.FeeCollectionMarkReasonBody
import com.belmemex.wnyg.entity.request.FeeCollectionTaskAddLegaBody
import com.belmemex.wnyg.entity.request.FeeCollectionTaskAddLevelProgressBody
import com.belmemex.wnyg.entity.request.FeeCollectionTaskAddProgressBody
import com.belmemex.wnyg.entity.response.FeeCollectionTaskDetailBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskProgressBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.entity.response.FeeCollectionFeeItemBean
import com.belmemex.wnyg.entity.response.FeeCollectionAssistListBean
import com.belmemex.wnyg.entity.response.FeeCollectionManageStaticBean
import com.belmemex.wnyg.entity.response.FeeCollectionSpecialApplyDetailBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReserveBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The fee collection task calls. */
interface FeeCollectionApi {

    /**
     * The data is nullable even when the call succeeds, so callers have to handle a missing list.
     */
    @GET("collection/fee_items")
    suspend fun getFeeItems(): BaseResponse<List<FeeCollectionFeeItemBean>?>

    @POST("collection/task/statistic")
    suspend fun getTaskStatistic(@Body body: FeeCollectionManageStatisticRequest): BaseResponse<FeeCollectionManageStaticBean?>

    /**
     * Retrofit URL-encodes a path value before putting it into the path.
     */
    @GET("collection/task/{taskId}")
    suspend fun getTaskDetail(@Path("taskId") taskId: String): BaseResponse<FeeCollectionTaskDetailBean?>

    @GET("collection/task/{taskId}/progress")
    suspend fun getTaskProgress(@Path("taskId") taskId: String): BaseResponse<List<FeeCollectionTaskProgressBean>?>

    @GET("collection/task/{taskId}/results")
    suspend fun getProgressResults(@Path("taskId") taskId: String): BaseResponse<List<NameAndValueBean>?>

    /**
     * addLevelProgress and addProgress post to the same path and differ only in the body type they
     * serialize.
     */
    @POST("collection/task/progress")
    suspend fun addLevelProgress(@Body body: FeeCollectionTaskAddLevelProgressBody): BaseResponse<Any?>

    @POST("collection/task/progress")
    suspend fun addProgress(@Body body: FeeCollectionTaskAddProgressBody): BaseResponse<Any?>

    @GET("collection/reason/categories")
    suspend fun getReasonCategories(): BaseResponse<List<NameAndValueBean>?>

    /**
     * Both query values are non-null, so Retrofit always sends them, and an empty string goes out
     * as an empty parameter.
     */
    @GET("collection/reason/list")
    suspend fun getReasons(@Query("categoryId") categoryId: String, @Query("levelId") levelId: String): BaseResponse<List<NameAndValueBean>?>

    @POST("collection/task/reason")
    suspend fun markReason(@Body body: FeeCollectionMarkReasonBody): BaseResponse<Any?>

    @GET("collection/house/{houseId}/tasks")
    suspend fun getHouseTasks(@Path("houseId") houseId: String): BaseResponse<List<FeeCollectionTaskDetailBean>?>

    @POST("collection/task/lawsuit")
    suspend fun addLawsuit(@Body body: FeeCollectionTaskAddLegaBody): BaseResponse<Any?>

    @GET("collection/reserve/types")
    suspend fun getReserveTypes(): BaseResponse<List<NameAndValueBean>?>

    /**
     * addReserve and updateReserve take the same body type, and only the path picks creation or
     * update.
     */
    @POST("collection/reserve")
    suspend fun addReserve(@Body body: FeeCollectionAddReserveBody): BaseResponse<Any?>

    @POST("collection/reserve/update")
    suspend fun updateReserve(@Body body: FeeCollectionAddReserveBody): BaseResponse<Any?>

    @POST("collection/reserve/{reserveId}/cancel")
    suspend fun cancelReserve(@Path("reserveId") reserveId: String): BaseResponse<Any?>

    @GET("collection/reserve/{reserveId}")
    suspend fun getReserve(@Path("reserveId") reserveId: String): BaseResponse<FeeCollectionTaskReserveBean?>

    @GET("collection/reserve/list")
    suspend fun getReserves(@Query("type") type: String, @Query("houseId") houseId: String?, @Query("projectId") projectId: String?): BaseResponse<List<FeeCollectionTaskReserveBean>?>

    @POST("collection/special/apply")
    suspend fun saveSpecialApply(@Body body: FeeCollectionSpecialApplyAddBody): BaseResponse<Any?>

    @GET("collection/special/apply/{applyId}")
    suspend fun getSpecialApply(@Path("applyId") applyId: String): BaseResponse<FeeCollectionSpecialApplyDetailBean?>

    /**
     * Retrofit writes the Boolean into the query as the text true or false.
     */
    @GET("collection/special/apply/list")
    suspend fun getSpecialApplies(@Query("mine") mine: Boolean, @Query("state") state: String): BaseResponse<List<FeeCollectionSpecialApplyDetailBean>?>

    @POST("collection/assist")
    suspend fun addAssist(@Body body: FeeCollectionAddAssistBody): BaseResponse<Any?>

    @GET("collection/assist/{assistId}")
    suspend fun getAssist(@Path("assistId") assistId: String): BaseResponse<FeeCollectionAssistListBean?>

    @POST("collection/assist/{assistId}/cancel")
    suspend fun cancelAssist(@Path("assistId") assistId: String): BaseResponse<Any?>

    @POST("collection/assist/reply")
    suspend fun replyAssist(@Body body: FeeCollectionAssistReplyBody): BaseResponse<Any?>

    /**
     * received picks one of two lists by a Boolean query value, sent as true or false.
     */
    @GET("collection/assist/list")
    suspend fun getAssists(@Query("received") received: Boolean): BaseResponse<List<FeeCollectionAssistListBean>?>

    companion object {
        // The instance is built on first use and then reused. Kotlin's default lazy is
        // synchronized, so concurrent first calls still get one instance.
        val api: FeeCollectionApi by lazy { RetrofitClient.createService(FeeCollectionApi::class.java) }
    }
}
