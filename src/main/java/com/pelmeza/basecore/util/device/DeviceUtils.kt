/*
 * Reads the Android release, model, brand and manufacturer from Build, and the device's IPv4
 * address through utilcode's NetworkUtils. Each second name delegates to a first one.
 */
package com.pelmeza.basecore.util.device

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.NetworkUtils

/** The device's system, model and address as the login and visit records send them. */
object DeviceUtils {
    @JvmStatic fun getSystemVersion(): String = Build.VERSION.RELEASE
    @JvmStatic fun getOsVersion(): String = getSystemVersion()
    @JvmStatic fun getModel(): String = Build.MODEL
    @JvmStatic fun getSystemModel(): String = getModel()
    @JvmStatic fun getDeviceBrand(): String = Build.BRAND
    @JvmStatic fun getDeviceName(): String = Build.MANUFACTURER + " " + Build.MODEL
    /**
     * The context goes unused, and true asks utilcode for an IPv4 address.
     */
    @JvmStatic fun getIpAddress(context: Context): String = NetworkUtils.getIPAddress(true)
    @JvmStatic fun getIp(context: Context): String = getIpAddress(context)
}
