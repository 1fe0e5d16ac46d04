package com.belmemex.attendance.api

import com.pelmeza.basecore.network.RetrofitClient

object AttendanceApiProvider {
    /**
     * Built on first getApi() call; lazy's default lock creates one instance.
     */
    private val apiLazy: Lazy<AttendanceApi> = lazy {
        RetrofitClient.createService(AttendanceApi::class.java)
    }

    fun getApi(): AttendanceApi = apiLazy.value
}
