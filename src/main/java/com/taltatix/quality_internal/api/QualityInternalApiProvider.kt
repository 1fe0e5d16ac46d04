/*
 * Creates the Retrofit service for QualityInternalApi once, on first getApi call, then reuses it.
 */
package com.taltatix.quality_internal.api

import com.pelmeza.basecore.network.RetrofitClient

object QualityInternalApiProvider {

    private val service: QualityInternalApi by lazy {
        RetrofitClient.createService(QualityInternalApi::class.java)
    }

    fun getApi(): QualityInternalApi = service

}
