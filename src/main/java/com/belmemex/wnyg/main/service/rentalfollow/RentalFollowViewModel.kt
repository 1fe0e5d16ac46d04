/*
 * Loads paged follow records from the server and publishes each page through LiveData. A screen
 * calls fetchTrackList with an id, a type and a page number, and observes getTrackList for the
 * result. The Retrofit service is built once and shared by every instance.
 */
package com.belmemex.wnyg.main.service.rentalfollow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.pelmeza.basecore.network.RetrofitClient
import com.belmemex.wnyg.entity.response.RentalFollowListResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class RentalFollowViewModel: BaseViewModel() {


    private val followList = MutableLiveData<BaseListMoreResponse.Data<RentalFollowListResponse>>()

    fun getTrackList(): LiveData<BaseListMoreResponse.Data<RentalFollowListResponse>> = followList

    /** One page (20 rows) of the follow records of a house source or customer (type names which). */
    fun fetchTrackList(id: String, type: String, page: Int) {
        launch {
            // The function takes id before type, but the call passes type first to match
            // followList's parameter order, filling zs/trace/{type}/{id}; a response with null
            // data leaves the LiveData untouched, so observers keep the previous page.
            api.followList(type, id, page, 20).data?.let { followList.value = it }
        }
    }

    /** The follow-record call of the rental module. */
    interface FollowApi {
        @GET("zs/trace/{type}/{id}")
        suspend fun followList(@Path("type") type: String, @Path("id") id: String, @Query("page") page: Int, @Query("limit") limit: Int): BaseListMoreResponse<RentalFollowListResponse>
    }

    private companion object {
        val api: FollowApi by lazy { RetrofitClient.createService(FollowApi::class.java) }
    }
}
