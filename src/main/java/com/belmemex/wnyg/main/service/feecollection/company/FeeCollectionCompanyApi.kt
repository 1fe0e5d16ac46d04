package com.belmemex.wnyg.main.service.feecollection.company

import com.belmemex.wnyg.entity.request.FeeCollectionCompanyTaskStatisticRequest
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskStatisticDetailBean
import com.pelmeza.basecore.network.RetrofitClient
import com.pelmeza.basecore.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** The company fee collection calls: the returned-payment tasks of the company and their statistics. */
interface FeeCollectionCompanyApi {
    @POST("collection/company/task/statistic")
    suspend fun getTaskStatistic(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Body request: FeeCollectionCompanyTaskStatisticRequest
    ): BaseResponse<FeeCollectionCompanyTaskStatisticDetailBean?>

    companion object {
        val api: FeeCollectionCompanyApi by lazy { RetrofitClient.createService(FeeCollectionCompanyApi::class.java) }
    }
}
