package com.pelmeza.basecore.util.network

import android.content.Context

/** The kind of network the device is on (NETWORK_NO when none). */
typealias NetworkType = com.blankj.utilcode.util.NetworkUtils.NetworkType

object NetworkUtils {
    @JvmStatic
    fun getNetworkType(context: Context): NetworkType = com.blankj.utilcode.util.NetworkUtils.getNetworkType()
}
