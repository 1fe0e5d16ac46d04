/*
 * Replaces the body of each non-GET request with an encrypted copy before it is sent. GET
 * requests, DELETE without a body, bodyless requests and multipart bodies pass through untouched,
 * and anything that throws while rewriting sends the original request instead.
 */
package com.pelmeza.basecore.interceptor

import com.pelmeza.basecore.config.Configs
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.Locale

class RequestEncryptInterceptor : Interceptor {
    private fun encrypt(param: String): String {
        return AESUtils.encrypt(param, Configs.AES_KEY_VALUE)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val method = request.method.lowercase(Locale.getDefault())
        var charset = Charset.forName("UTF-8")
        if (method == "get" || (method == "delete" && request.body == null)) {
            return chain.proceed(request)
        }

        val oldBody = request.body
        oldBody ?: return chain.proceed(request)
        var contentType = oldBody.contentType()
        if (contentType != null) {
            charset = contentType.charset(charset)
            if (contentType.type.lowercase(Locale.getDefault()) == "multipart") {
                return chain.proceed(request)
            }
        }
        try {
            val buffer = Buffer()
            oldBody.writeTo(buffer)
            var json = buffer.readString(charset!!).trim()
            //把json中的%改为%25
            json = json.replace("%", "%25")
            //把json中的+改为%2B
            json = json.replace("+", "%2B")
            //解码
            json = URLDecoder.decode(json, "utf-8")
            //加密请求体
            val encryptJsonText = encrypt(json)
            // The new body keeps the original content type, so the media type the server sees is
            // unchanged although the payload is now the encrypted text.
            val newBody = RequestBody.create(contentType, encryptJsonText)

            val builder = request.newBuilder()

            when (method) {
                "post" -> builder.post(newBody)
                "put" -> builder.put(newBody)
                "delete" -> builder.delete(newBody)
                else -> Throwable("method is not define")
            }

            request = builder.build()
        } catch (e: Exception) {
            e.printStackTrace()
            return chain.proceed(request)
        }

        return chain.proceed(request)
    }
}
