/*
 * Swaps the body of each successful response for its decrypted text, keeping the original content
 * type. Unsuccessful responses, null bodies, a null decrypt result or any exception leave the
 * response as received; in RetrofitClient it is the innermost application interceptor, so the
 * others see the decrypted body.
 */
package com.pelmeza.basecore.interceptor

import com.pelmeza.basecore.config.Configs
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.nio.charset.Charset

/**
 * 响应数据解密
 */
class ResponseDecryptInterceptor : Interceptor {
    private fun decrypt(responseData: String): String? {
        return AESUtils.decrypt(responseData, Configs.AES_KEY_VALUE)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        //获取请求
        val request = chain.request()
        //获取到响应
        var response = chain.proceed(request)
        response.let {
            if (it.isSuccessful) {
                try {
                    //读取服务器返回的结果
                    val responseBody = it.body
                    if (responseBody != null) {
                        val source = responseBody.source()
                        // The body is buffered fully and read through a clone so that, if
                        // decryption yields null, the untouched original body is still readable.
                        source.request(Long.MAX_VALUE) // Buffer the entire body.
                        val buffer = source.buffer
                        //获取content的压缩类型
                        var charset = Charset.forName("UTF-8")
                        val contentType = responseBody.contentType()
                        if (contentType != null) {
                            charset = contentType.charset(charset)
                        }
                        //获取content的string类型
                        val responseBodyString = buffer.clone().readString(charset!!)
                        //解密响应数据
                        val decryptedResponseData = decrypt(responseBodyString)
                        decryptedResponseData?.let {
                            //创建新的响应正文
                            val newBody = decryptedResponseData.toResponseBody(contentType)
                            //用新body重建响应
                            response = response.newBuilder().body(newBody).build()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return response
    }
}
