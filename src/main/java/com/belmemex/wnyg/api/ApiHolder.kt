/*
 * Builds ApiService lazily through RetrofitClient on first access, and both accessors return that
 * one instance.
 */
package com.belmemex.wnyg.api

import com.pelmeza.basecore.network.RetrofitClient

/**
 * 统一的 Retrofit Service 持有者
 */
object ApiHolder {
    private val apiLazy by lazy { RetrofitClient.createService(ApiService::class.java) }

    val api: ApiService
        @JvmName("api") get() = apiLazy

    fun getApi(): ApiService = apiLazy
}
