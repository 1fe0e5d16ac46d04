/*
 * Declares the Retrofit suspend calls of the meeting-room service. They cover the paged room list,
 * a room on a given date, the reminder choices, booking, and the caller's bookings with one
 * booking's detail. The companion's api builds a single service through RetrofitClient on first
 * use and then reuses it.
 */
package com.belmemex.wnyg.main.service.meeting

import com.belmemex.wnyg.entity.request.GetMeetingRoomListParam
import com.belmemex.wnyg.entity.request.MeetingRoomRecordParams
import com.belmemex.wnyg.entity.response.MeetingRoomBean
import com.belmemex.wnyg.entity.response.MeetingRoomOrderHistoryBean
import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.pelmeza.basecore.network.RetrofitClient
import com.belmemex.wnyg.entity.request.ApplyMeetingRoomBody
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.response.BaseListResponse
import com.pelmeza.basecore.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The meeting-room calls: rooms and their time units on a day, reminder choices, booking, and the bookings of the signed-in staff. */
interface MeetingApi {
    @POST("meeting/room/list")
    suspend fun roomList(@Body param: GetMeetingRoomListParam, @Query("page") page: Int, @Query("limit") limit: Int): BaseListMoreResponse<MeetingRoomBean>

    @GET("meeting/room/{id}")
    suspend fun roomDetail(@Path("id") id: String, @Query("bookDate") bookDate: String): BaseResponse<MeetingRoomBean>

    @GET("meeting/notify-times")
    suspend fun notifyTimes(): BaseListResponse<NameAndValueBean>

    @POST("meeting/apply")
    suspend fun apply(@Body body: ApplyMeetingRoomBody): BaseResponse<Any?>

    @POST("meeting/apply/mine")
    suspend fun myApplies(@Body param: MeetingRoomRecordParams, @Query("page") page: Int, @Query("limit") limit: Int): BaseListMoreResponse<MeetingRoomOrderHistoryBean>

    @GET("meeting/apply/{id}")
    suspend fun applyDetail(@Path("id") id: String): BaseResponse<MeetingRoomOrderHistoryBean>

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first accesses still share one
        // instance.
        val api: MeetingApi by lazy { RetrofitClient.createService(MeetingApi::class.java) }
    }
}
