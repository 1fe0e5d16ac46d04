/*
 * Declares Retrofit suspend endpoints: a GET that fetches MessageInfo for a user id placed in the
 * path, and a POST that sends LoginIMBody as the request body; both return BaseResponse with a
 * nullable payload.
 */
package com.pelmeza.im_uikit.api

import com.pelmeza.basecore.response.BaseResponse
import com.pelmeza.im_uikit.message.ImLoginResponse
import com.pelmeza.im_uikit.message.LoginIMBody
import com.pelmeza.im_uikit.message.info.MessageInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ImApi {

    @GET("contacts/v2/user/{userId}/default/house")
    suspend fun getHouseInfo(@Path("userId") userId: String): BaseResponse<MessageInfo?>


    /**
     * im登录
     */
    @POST("im_login")
    suspend fun imLogin(@Body loginIMBody: LoginIMBody): BaseResponse<ImLoginResponse?>
}
