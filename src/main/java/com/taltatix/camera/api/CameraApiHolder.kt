/*
 * Builds the CameraApi service on first request and returns that same instance on every later
 * call.
 */
package com.taltatix.camera.api

import com.pelmeza.basecore.network.RetrofitClient

object CameraApiHolder {
    private val apiLazy : Lazy<CameraApi> = lazy {
        RetrofitClient.createService(CameraApi::class.java)
    }

    fun getApi() : CameraApi {
        return apiLazy.value
    }
}
