package com.pelmeza.basecore.network

import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

/**
 * The TLS socket factory of the client, checking certificates with [RetrofitClient.TrustAllManager].
 */
object SslFactory {

    fun createSSLSocketFactory(): SSLSocketFactory {
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(RetrofitClient.TrustAllManager()), SecureRandom())
        return context.socketFactory
    }
}
