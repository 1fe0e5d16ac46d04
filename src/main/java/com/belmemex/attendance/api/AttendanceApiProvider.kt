package com.belmemex.attendance.api

import com.pelmeza.basecore.network.RetrofitClient

object AttendanceApiProvider {
    /**
     * Built on first use; lazy's default lock creates one instance.
     */
    val api: AttendanceApi by lazy {
        RetrofitClient.createService(AttendanceApi::class.java)
    }
}
