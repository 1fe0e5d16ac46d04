package com.taltatix.quality.api

import com.pelmeza.basecore.network.RetrofitClient

object QualityApiHolder {
    /**
     * Created on the first getApi() call. Kotlin's lazy synchronizes that creation, so it happens
     * only once.
     */
    private val apiLazy: QualityApi by lazy { RetrofitClient.createService(QualityApi::class.java) }
    fun getApi(): QualityApi = apiLazy
}
