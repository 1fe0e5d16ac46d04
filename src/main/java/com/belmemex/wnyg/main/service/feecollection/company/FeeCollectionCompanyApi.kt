package com.belmemex.wnyg.main.service.feecollection.company

import com.belmemex.wnyg.entity.request.FeeCollectionCompanyTaskStatisticRequest
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskPlanDetailBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskPlanListBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskStatisticDetailBean
import com.pelmeza.basecore.network.RetrofitClient
import com.pelmeza.basecore.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The company fee collection calls: the returned-payment tasks of the company and their statistics, a task's payment plan. */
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

    companion object {
        val api: FeeCollectionCompanyApi by lazy { RetrofitClient.createService(FeeCollectionCompanyApi::class.java) }
    }
}
