package com.belmemex.wnyg.main.service.feecollection.reports

import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.FeeCollectionFeeItemBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskAuthorizeLawStatisticBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskLawStatisticBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskMySelfLawStatisticBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskOweFeeLawStatisticBean
import com.pelmeza.basecore.network.RetrofitClient
import com.pelmeza.basecore.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The fee collection report calls: fee items and the statistics of each report. */
interface FeeCollectionReportApi {
    @GET("collection/fee_items")
    suspend fun getFeeItems(): BaseResponse<List<FeeCollectionFeeItemBean>?>

    @POST("collection/statistic/law")
    suspend fun getLawStatistic(@Body request: FeeCollectionReportRequest): BaseResponse<FeeCollectionTaskLawStatisticBean?>

    @POST("collection/statistic/law/owe_fee")
    suspend fun getOweFeeLawStatistic(@Body request: FeeCollectionReportRequest): BaseResponse<FeeCollectionTaskOweFeeLawStatisticBean?>

    @POST("collection/statistic/law/myself")
    suspend fun getMySelfLawStatistic(@Body request: FeeCollectionReportRequest): BaseResponse<FeeCollectionTaskMySelfLawStatisticBean?>

    @POST("collection/statistic/law/authorize")
    suspend fun getAuthorizeLawStatistic(@Body request: FeeCollectionReportRequest): BaseResponse<FeeCollectionTaskAuthorizeLawStatisticBean?>

    companion object {
        val api: FeeCollectionReportApi by lazy { RetrofitClient.createService(FeeCollectionReportApi::class.java) }
    }
}
