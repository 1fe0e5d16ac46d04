package com.belmemex.wnyg.main.service.idlepatrol

import com.belmemex.wnyg.entity.response.HouseBeanV2
import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.pelmeza.basecore.network.RetrofitClient
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** The vacant-house lists: a project's vacant houses (by type and keyword) and the houses of the patrol tasks (by patrol state, task, dates and keyword). */
interface IdleApi {
    @POST("idle/house/page")
    suspend fun houses(@Body param: Any, @Query("page") page: Int, @Query("limit") limit: Int): BaseListMoreResponse<HouseBeanV2>

    @POST("idle/task/house/page")
    suspend fun taskHouses(@Body param: Any, @Query("page") page: Int, @Query("limit") limit: Int): BaseListMoreResponse<HouseBeanV2>

    companion object {
        val api: IdleApi by lazy { RetrofitClient.createService(IdleApi::class.java) }
    }
}
