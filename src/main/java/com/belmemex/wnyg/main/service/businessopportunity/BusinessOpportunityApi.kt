package com.belmemex.wnyg.main.service.businessopportunity

import com.belmemex.wnyg.entity.request.AddBusinessOpportunityCostBody
import com.belmemex.wnyg.entity.request.AddBusinessOpportunityFileBody
import com.belmemex.wnyg.entity.request.AddBusinessOpportunityProgressBody
import com.belmemex.wnyg.entity.request.GetBusinessOpportunityProgressBody
import com.belmemex.wnyg.entity.response.BusinessOpportunityCostBean
import com.belmemex.wnyg.entity.response.BusinessOpportunityProgressBean
import com.belmemex.wnyg.entity.response.BusinessOpportunityDetailProgressListBean
import com.belmemex.wnyg.entity.response.BusinessOpportunityContactUserBean
import com.belmemex.wnyg.entity.response.BusinessOpportunityCostRecordBean
import com.belmemex.wnyg.entity.response.BusinessOpportunityFileBean
import com.belmemex.wnyg.entity.response.BusinessOpportunityListBean
import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.pelmeza.basecore.entity.response.BaseListResponse
import com.pelmeza.basecore.network.RetrofitClient
import com.pelmeza.basecore.response.BaseResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** The business-opportunity calls (written from their callers): the detail and its changes, contacts, follow-up records, costs, attachments, and the follow-up and cost lists. */
interface BusinessOpportunityApi {
    @GET("opportunity/{id}")
    suspend fun detail(@Path("id") id: String): BaseResponse<BusinessOpportunityListBean>

    /** Changes the given fields of the opportunity (care, status, handler, delay, remark). */
    @POST("opportunity/{id}")
    suspend fun update(@Path("id") id: String, @Body fields: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<Any?>

    @POST("opportunity")
    suspend fun create(@Body body: BusinessOpportunityListBean): BaseResponse<String>

    @POST("opportunity/{id}/delete")
    suspend fun delete(@Path("id") id: String): BaseResponse<Any?>

    @POST("opportunity/{id}/claim")
    suspend fun claim(@Path("id") id: String): BaseResponse<Any?>

    @GET("opportunity/{id}/costs")
    suspend fun costs(@Path("id") id: String): BaseListResponse<BusinessOpportunityCostRecordBean>

    @GET("opportunity/{id}/files")
    suspend fun files(@Path("id") id: String): BaseListResponse<BusinessOpportunityFileBean>

    @GET("opportunity/{id}/contacts")
    suspend fun contacts(@Path("id") id: String): BaseListResponse<BusinessOpportunityContactUserBean>

    @POST("opportunity/{id}/contact")
    suspend fun addContact(@Path("id") id: String, @Body body: BusinessOpportunityContactUserBean): BaseResponse<Any?>

    @POST("opportunity/progress")
    suspend fun addProgress(@Body body: AddBusinessOpportunityProgressBody): BaseResponse<Any?>

    @GET("opportunity/{id}/progress")
    suspend fun progressList(@Path("id") id: String): BaseListResponse<BusinessOpportunityDetailProgressListBean>

    @POST("opportunity/cost")
    suspend fun addCost(@Body body: AddBusinessOpportunityCostBody): BaseResponse<Any?>

    @POST("opportunity/attachment")
    suspend fun addFile(@Body body: AddBusinessOpportunityFileBody): BaseResponse<Any?>

    /** The cost records of every opportunity the body's filters (name, area, dates) let through, a page at a time. */
    @POST("opportunity/cost/page")
    suspend fun costPage(@Body body: GetBusinessOpportunityProgressBody, @Query("page") page: Int, @Query("limit") limit: Int): BaseListMoreResponse<BusinessOpportunityCostBean>

    /** The follow-up records of every opportunity the body's filters let through, a page at a time. */
    @POST("opportunity/progress/page")
    suspend fun progressPage(@Body body: GetBusinessOpportunityProgressBody, @Query("page") page: Int, @Query("limit") limit: Int): BaseListMoreResponse<BusinessOpportunityProgressBean>

    @Multipart
    @POST("opportunity/file")
    suspend fun upload(@Part files: List<MultipartBody.Part>): BaseListResponse<String>

    companion object {
        val api: BusinessOpportunityApi by lazy { RetrofitClient.createService(BusinessOpportunityApi::class.java) }
    }
}
