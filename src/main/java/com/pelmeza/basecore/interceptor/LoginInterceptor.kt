/*
 * Checks each response body for a token-invalid code after the request completes, clearing the
 * stored account and routing to the login page when it matches. The response itself is returned to
 * the caller unchanged.
 */
package com.pelmeza.basecore.interceptor

import com.google.gson.Gson
import com.pelmeza.basecore.config.HttpErrorCode
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.response.BaseResponse
import com.xiaojinzi.component.impl.Router
import okhttp3.Interceptor
import okhttp3.Response
import java.nio.charset.Charset

class LoginInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        try {
            //读取服务器返回的结果
            val responseBody = response.body
            val source = responseBody?.source()
            // Buffering the whole body and reading from a clone of the buffer leaves the original
            // body unread, so later code can still consume it.
            source?.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source?.buffer
            //获取content的压缩类型
            var charset = Charset.forName("UTF-8")
            val contentType = responseBody?.contentType()
            if (contentType != null) {
                charset = contentType.charset(Charset.forName("UTF-8"))
            }
            //获取content的string类型
            val responseBodyString = buffer?.clone()?.readString(charset!!)
            /*
            * 判断请求码与返回json的code，如果错误就处理你想做的逻辑
            * */
            if (response.isSuccessful && responseBodyString?.contains("code") == true) {
                val baseResponse = Gson().fromJson(responseBodyString.trim(), BaseResponse::class.java)
                baseResponse?.let {
                    // 1401 时需要重新登录
                    if (it.code == HttpErrorCode.CODE_TOKEN_INVALID) {
                        // 清除账号
                        Settings.Account.clear()
                        Router.with().host("main").path("login").forward()
                    }
                }
            }
        } catch (e: Exception) {

        }
        return response
    }
}
