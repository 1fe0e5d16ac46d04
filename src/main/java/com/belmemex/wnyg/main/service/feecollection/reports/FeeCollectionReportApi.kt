package com.belmemex.wnyg.main.service.feecollection.reports

import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.FeeCollectionTaskAuthorizeLawStatisticBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskLawStatisticBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskMySelfLawStatisticBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskOweFeeLawStatisticBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReasonLevelStatisticBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReasonStatisticBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportCompleteRateSortBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportTaskLevelBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportTaskLevelReasonCategoryBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportTaskLevelReasonCategoryReasonBean
import com.pelmeza.basecore.network.RetrofitClient
import com.pelmeza.basecore.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The fee collection report calls: the statistics of each report (fee items come from FeeCollectionApi). */
interface FeeCollectionReportApi {
    @POST("collection/statistic/law")
    suspend fun getLawStatistic(@Body request: FeeCollectionReportRequest): BaseResponse<FeeCollectionTaskLawStatisticBean?>

    @POST("collection/statistic/law/owe_fee")
    suspend fun getOweFeeLawStatistic(@Body request: FeeCollectionReportRequest): BaseResponse<FeeCollectionTaskOweFeeLawStatisticBean?>

    @POST("collection/statistic/law/myself")
    suspend fun getMySelfLawStatistic(@Body request: FeeCollectionReportRequest): BaseResponse<FeeCollectionTaskMySelfLawStatisticBean?>

    @POST("collection/statistic/law/authorize")
    suspend fun getAuthorizeLawStatistic(@Body request: FeeCollectionReportRequest): BaseResponse<FeeCollectionTaskAuthorizeLawStatisticBean?>

    /** The owing fees of one task level by reason category; [scope] is "staff" for one person's, else "task_level". */
    @POST("collection/statistic/{scope}/{taskLevelId}/reason_category")
    suspend fun getReasonCategoryStatistic(
        @Path("scope") scope: String,
        @Path("taskLevelId") taskLevelId: String,
        @Body request: FeeCollectionReportRequest
    ): BaseResponse<FeeCollectionTaskReportTaskLevelReasonCategoryBean?>

    /** The owing houses of one task level and reason category by reason. */
    @POST("collection/statistic/{scope}/{taskLevelId}/reason")
    suspend fun getReasonStatistic(
        @Path("scope") scope: String,
        @Path("taskLevelId") taskLevelId: String,
        @Query("categoryId") categoryId: String,
        @Body request: FeeCollectionReportRequest
    ): BaseResponse<FeeCollectionTaskReportTaskLevelReasonCategoryReasonBean?>

    /** The tasks of one owing reason by task level. */
    @POST("collection/statistic/reason/level")
    suspend fun getReasonLevelStatistic(@Body request: FeeCollectionReportRequest): BaseResponse<FeeCollectionTaskReasonLevelStatisticBean?>

    /** The owing tasks by task level; [scope] is "staff" for one person's, else "task_level". */
    @POST("collection/statistic/{scope}/task_level")
    suspend fun getTaskLevelReport(@Path("scope") scope: String, @Body request: FeeCollectionReportRequest): BaseResponse<FeeCollectionTaskReportTaskLevelBean?>

    /** The owing fees by owing reason. */
    @POST("collection/statistic/reason")
    suspend fun getReasonStatistic(@Body request: FeeCollectionReportRequest): BaseResponse<FeeCollectionTaskReasonStatisticBean?>

    /** The groups of the report ranked by task completion rate. */
    @POST("collection/statistic/complete_rate/sort")
    suspend fun getCompleteRateSort(@Body request: FeeCollectionReportRequest): BaseResponse<List<FeeCollectionTaskReportCompleteRateSortBean>?>

    companion object {
        val api: FeeCollectionReportApi by lazy { RetrofitClient.createService(FeeCollectionReportApi::class.java) }
    }
}
