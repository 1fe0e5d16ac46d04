package com.belmemex.wnyg.main.service.feecollection.company

import com.belmemex.wnyg.entity.request.FeeCollectionCompanyAddMaterialParam
import com.belmemex.wnyg.entity.request.FeeCollectionCompanyMarkReasonParam
import com.belmemex.wnyg.entity.request.FeeCollectionCompanyTaskStatisticRequest
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyAddMaterialBean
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

    companion object {
        val api: FeeCollectionCompanyApi by lazy { RetrofitClient.createService(FeeCollectionCompanyApi::class.java) }
    }
}
