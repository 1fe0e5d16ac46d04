/*
 * Builds one shared OkHttpClient when the object is first used and creates Retrofit service
 * implementations on top of it, using Configs.BASE_URL, Gson conversion and a coroutine call
 * adapter. OkHttp runs application interceptors on the request in the order they are added and
 * sees responses in reverse, so that order decides what each step observes.
 */
package com.pelmeza.basecore.network

import com.pelmeza.basecore.config.Configs
import com.pelmeza.basecore.config.KQConfigs
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.interceptor.LoginInterceptor
import com.pelmeza.basecore.interceptor.RequestEncryptInterceptor
import com.pelmeza.basecore.interceptor.ResponseDecryptInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object RetrofitClient {

    /**
     * 使用系统默认的信任管理器校验https证书
     */
    class TrustAllManager : X509TrustManager {
        /**
         * Delegates all three checks to the platform's default X509 trust manager, created lazily
         * on first use from the system key store.
         */
        private val defaultTrustManager: X509TrustManager by lazy {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
            defaultTrustManager.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
            defaultTrustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return defaultTrustManager.acceptedIssuers
        }

    }

    private val client: OkHttpClient = run {
        val builder = OkHttpClient().newBuilder()
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
        val sslSocketFactory = SslFactory.createSSLSocketFactory()
        builder.sslSocketFactory(sslSocketFactory, TrustAllManager())
        //设置 head
        builder.addInterceptor { chain ->
            val token = Settings.Account.token
            val request = chain.request()
                .newBuilder()
                .addHeader("kcloud-token", token)
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .build()
            chain.proceed(request)
        }

        //设置日志
        val loggingInterceptor = HttpLoggingInterceptor()
        // Body-level logging is only on in debug builds, which are also the builds that skip
        // encryption.
        if (KQConfigs.IS_DEBUG) {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        }
        builder.addInterceptor(loggingInterceptor)

        //登录
        builder.addInterceptor(LoginInterceptor())
        // Encryption and decryption are added last so they sit closest to the network: the request
        // is encrypted after the header and logging steps, and the response is decrypted before
        // LoginInterceptor parses it.
        if(!KQConfigs.IS_DEBUG){
            //请求加密
            builder.addInterceptor(RequestEncryptInterceptor())
            //响应解密
            builder.addInterceptor(ResponseDecryptInterceptor())
        }

        builder.build()
    }

    //创建Retrofit
    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(Configs.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory())
            .build()
    }


    //创建网络请求接口实例
    fun <T> createService(serviceClass: Class<T>): T {
        // Each call builds a new Retrofit instance, but all of them share the single client.
        return createRetrofit().create(serviceClass)
    }

}
