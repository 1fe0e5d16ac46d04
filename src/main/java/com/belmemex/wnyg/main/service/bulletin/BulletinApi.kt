/*
 * Declares the Retrofit endpoints for information bulletins as suspend functions, each returning
 * the server's BaseResponse wrapper, or BaseListMoreResponse for the paged list. The companion
 * creates the service from RetrofitClient on first use and reuses it after that, so callers reach
 * every endpoint through BulletinApi.api. Paths are relative and resolve against the base URL
 * RetrofitClient is built with.
 */
package com.belmemex.wnyg.main.service.bulletin

import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.pelmeza.basecore.network.RetrofitClient
import com.pelmeza.basecore.response.BaseResponse
import com.belmemex.wnyg.entity.request.EditInformationBulletinBody
import com.belmemex.wnyg.entity.request.GetInformationBulletinReceiverBody
import com.belmemex.wnyg.entity.request.InformationBulletinAddCommentBody
import com.belmemex.wnyg.entity.request.InformationBulletinAddTrendBody
import com.belmemex.wnyg.entity.request.InformationBulletinListParam
import com.belmemex.wnyg.entity.request.InformationBulletinTransferParam
import com.belmemex.wnyg.entity.response.InformationBulletinBean
import com.belmemex.wnyg.entity.response.InformationBulletinCategoryBean
import com.belmemex.wnyg.entity.response.InformationBulletinCountBean
import com.belmemex.wnyg.entity.response.InformationBulletinSampleBean
import com.belmemex.wnyg.entity.response.InformationBulletinUserBean
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The information bulletin paths (list, counts, detail, trends, comments, transfer, categories, receivers, add, samples). */
interface BulletinApi {
    /**
     * Filters travel in the JSON body and paging in the query string, so page 2 with limit 10
     * posts to bulletin/page?page=2&limit=10.
     */
    @POST("bulletin/page")
    suspend fun getBulletinList(@Body body: InformationBulletinListParam, @Query("page") page: Int, @Query("limit") limit: Int): BaseListMoreResponse<InformationBulletinBean>

    /**
     * Takes the same filter body as getBulletinList.
     */
    @POST("bulletin/count")
    suspend fun getBulletinCount(@Body body: InformationBulletinListParam): BaseResponse<InformationBulletinCountBean>

    /**
     * The id fills the {id} segment; Retrofit URL-encodes path values by default.
     */
    @GET("bulletin/{id}")
    suspend fun getBulletinDetail(@Path("id") id: String): BaseResponse<InformationBulletinBean>

    @POST("bulletin/trend")
    suspend fun addTrend(@Body body: InformationBulletinAddTrendBody): BaseResponse<Any>

    @POST("bulletin/comment")
    suspend fun addComment(@Body body: InformationBulletinAddCommentBody): BaseResponse<Any>

    /**
     * Both ids are path segments, so bulletin 7 and comment 3 go to bulletin/7/comment/3.
     */
    @DELETE("bulletin/{id}/comment/{commentId}")
    suspend fun deleteComment(@Path("id") id: String, @Path("commentId") commentId: String): BaseResponse<Any>

    /**
     * The bulletin id goes in the path and the transfer details in the body.
     */
    @POST("bulletin/{id}/transfer")
    suspend fun transfer(@Path("id") id: String, @Body body: InformationBulletinTransferParam): BaseResponse<Any>

    @GET("bulletin/category")
    suspend fun getCategoryList(): BaseResponse<List<InformationBulletinCategoryBean>>

    @POST("bulletin/receiver")
    suspend fun getReceivers(@Body body: GetInformationBulletinReceiverBody): BaseResponse<List<InformationBulletinUserBean>>

    /**
     * data carries the check's answer; EditInformationBulletinViewModel stops the submit only when
     * it is false.
     */
    @POST("bulletin/check")
    suspend fun checkDuplicate(@Body body: EditInformationBulletinBody): BaseResponse<Boolean>

    @POST("bulletin")
    suspend fun addBulletin(@Body body: EditInformationBulletinBody): BaseResponse<Any>

    @GET("bulletin/sample")
    suspend fun getSample(): BaseResponse<InformationBulletinSampleBean>

    companion object {
        // Kotlin's lazy is synchronized by default, so concurrent first calls still create a
        // single service.
        val api: BulletinApi by lazy { RetrofitClient.createService(BulletinApi::class.java) }
    }
}
