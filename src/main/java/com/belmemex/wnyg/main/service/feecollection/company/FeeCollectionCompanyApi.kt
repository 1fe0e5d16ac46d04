package com.belmemex.wnyg.main.service.feecollection.company

import com.belmemex.wnyg.entity.request.FeeCollectionCompanyAddMaterialParam
import com.belmemex.wnyg.entity.request.FeeCollectionCompanyAddProgressParam
import com.belmemex.wnyg.entity.request.FeeCollectionCompanyAddReserveParam
import com.belmemex.wnyg.entity.request.FeeCollectionCompanySpecialApplyParam
import com.belmemex.wnyg.entity.request.FeeCollectionCompanyWeekReportParam
import com.belmemex.wnyg.entity.request.FeeCollectionCompanyMarkReasonParam
import com.belmemex.wnyg.entity.request.FeeCollectionCompanyTaskStatisticRequest
import com.belmemex.wnyg.entity.response.BaseListMoreResponse
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyAddMaterialBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskItemBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyReserveRecordBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyReserveTypeBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyReturnedTaskTitleBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanySpecialApplyReasonBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanySpecialApplyResponse
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskDetailBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskProgressBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskPlanDetailBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskPlanListBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskStatisticDetailBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReasonBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReasonCategoryBean
import com.pelmeza.basecore.network.RetrofitClient
import com.pelmeza.basecore.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The company fee collection calls: the returned-payment tasks of the company and their statistics, a task's payment plan, marking its owing reason, its payment documents. */
interface FeeCollectionCompanyApi {
    @POST("collection/company/task/statistic")
    suspend fun getTaskStatistic(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Body request: FeeCollectionCompanyTaskStatisticRequest
    ): BaseResponse<FeeCollectionCompanyTaskStatisticDetailBean?>

    /** The finished tasks, a page at a time. */
    @GET("collection/company/history/tasks")
    suspend fun getHistoryTasks(@Query("page") page: Int, @Query("limit") limit: Int): BaseResponse<BaseListMoreResponse.Data<FeeCollectionCompanyTaskItemBean>?>

    /** The returned-payment plan of a task's contract, node by node. */
    @GET("collection/company/task/{taskId}/plans")
    suspend fun getPlanList(@Path("taskId") taskId: String): BaseResponse<List<FeeCollectionCompanyTaskPlanListBean>?>

    /** One plan node and the week reports made on it. */
    @GET("collection/company/plan/{planId}")
    suspend fun getPlanDetail(@Path("planId") planId: String): BaseResponse<FeeCollectionCompanyTaskPlanDetailBean?>

    /** The owing reason categories of company tasks, and the reasons of one category. */
    @GET("collection/company/reason/categories")
    suspend fun getReasonCategories(): BaseResponse<List<FeeCollectionTaskReasonCategoryBean>?>

    @GET("collection/company/reason/list")
    suspend fun getReasons(@Query("categoryId") categoryId: String): BaseResponse<List<FeeCollectionTaskReasonBean>?>

    /** Marks a company task's owing reason (category, reasons and description). */
    @POST("collection/company/task/reason")
    suspend fun markReason(@Body param: FeeCollectionCompanyMarkReasonParam): BaseResponse<Any?>

    /** The payment documents given on a task, the amount returned this time, and giving them. */
    @GET("collection/company/task/{taskId}/material")
    suspend fun getMaterial(@Path("taskId") taskId: String): BaseResponse<FeeCollectionCompanyAddMaterialBean?>

    @GET("collection/company/task/{taskId}/returned_amount")
    suspend fun getReturnedAmount(@Path("taskId") taskId: String): BaseResponse<String?>

    @POST("collection/company/task/material")
    suspend fun addMaterial(@Body param: FeeCollectionCompanyAddMaterialParam): BaseResponse<Any?>

    /** A task with its steps, contract and last plan node; marking it invoiced. */
    @GET("collection/company/task/{taskId}")
    suspend fun getTaskDetail(@Path("taskId") taskId: String): BaseResponse<FeeCollectionCompanyTaskDetailBean?>

    @PUT("collection/company/task/{taskId}/invoice")
    suspend fun markInvoice(@Path("taskId") taskId: String): BaseResponse<Any?>

    /** The follow-ups of a task, newest first, and adding one. */
    @GET("collection/company/task/{taskId}/progress")
    suspend fun getFollowList(@Path("taskId") taskId: String): BaseResponse<List<FeeCollectionTaskProgressBean>?>

    @POST("collection/company/task/progress")
    suspend fun addProgress(@Body param: FeeCollectionCompanyAddProgressParam): BaseResponse<Any?>

    /** The week report's headings, and sending a report. */
    @GET("collection/company/report/titles")
    suspend fun getReportTitles(): BaseResponse<List<FeeCollectionCompanyReturnedTaskTitleBean>?>

    @POST("collection/company/task/report")
    suspend fun addReport(@Body param: FeeCollectionCompanyWeekReportParam): BaseResponse<Any?>

    /** Reservations of the next payment: the kinds, adding, reading, changing the time and cancelling one. */
    @GET("collection/company/reserve/categories")
    suspend fun getReserveTypes(): BaseResponse<List<FeeCollectionCompanyReserveTypeBean>?>

    @POST("collection/company/reserve")
    suspend fun addReserve(@Body param: FeeCollectionCompanyAddReserveParam): BaseResponse<Any?>

    @GET("collection/company/reserve/{reserveId}")
    suspend fun getReserve(@Path("reserveId") reserveId: String): BaseResponse<FeeCollectionCompanyReserveRecordBean?>

    /** The reservations: type "0" all, "1" not yet past, "2" past. */
    @GET("collection/company/reserves")
    suspend fun getReserves(@Query("type") type: String): BaseResponse<List<FeeCollectionCompanyReserveRecordBean>?>

    @PUT("collection/company/reserve")
    suspend fun modifyReserve(@Body param: FeeCollectionCompanyAddReserveParam): BaseResponse<Any?>

    @PUT("collection/company/reserve/{reserveId}/cancel")
    suspend fun cancelReserve(@Path("reserveId") reserveId: String): BaseResponse<Any?>

    /** Special applications: the reasons, making, changing and reading one. */
    @GET("collection/company/special/reasons")
    suspend fun getSpecialReasons(): BaseResponse<List<FeeCollectionCompanySpecialApplyReasonBean>?>

    @POST("collection/company/special")
    suspend fun addSpecialApply(@Body param: FeeCollectionCompanySpecialApplyParam): BaseResponse<Any?>

    @PUT("collection/company/special/{applyId}")
    suspend fun updateSpecialApply(@Path("applyId") applyId: String, @Body param: FeeCollectionCompanySpecialApplyParam): BaseResponse<Any?>

    @GET("collection/company/special/{applyId}")
    suspend fun getSpecialApply(@Path("applyId") applyId: String): BaseResponse<FeeCollectionCompanySpecialApplyResponse?>

    /** The applications I made ([mine]) or I audit, in one audit state ("0" waiting, "1" passed, "2" rejected). */
    @GET("collection/company/specials")
    suspend fun getSpecialApplies(@Query("mine") mine: Boolean, @Query("state") state: String): BaseResponse<List<FeeCollectionCompanySpecialApplyResponse>?>

    companion object {
        val api: FeeCollectionCompanyApi by lazy { RetrofitClient.createService(FeeCollectionCompanyApi::class.java) }
    }
}
