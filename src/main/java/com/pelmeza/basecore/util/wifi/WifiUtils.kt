package com.pelmeza.basecore.util.wifi

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager

/**
 * The Wi-Fi the device is on (name and access point MAC), and the access points of a name the last
 * scan saw, for the attendance Wi-Fi punch. Callers name the same member in several ways; each form
 * is kept.
 */
object WifiUtils {

    private fun wifiManager(context: Context) =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    @JvmStatic fun isConnected(context: Context): Boolean = isWifiConnected(context)

    /** The network name without its quotes; null when not on Wi-Fi or hidden from the app. */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getSsid(context: Context): String? {
        val ssid = wifiManager(context).connectionInfo?.ssid ?: return null
        if (ssid == WifiManager.UNKNOWN_SSID) return null
        return ssid.removeSurrounding("\"")
    }

    @JvmStatic fun getConnectedWifiSsid(context: Context): String? = getSsid(context)

    /** The MAC of the access point the device is on; null when not on Wi-Fi. */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getBssid(context: Context): String? = wifiManager(context).connectionInfo?.bssid

    @JvmStatic fun getConnectedWifiMac(context: Context): String? = getBssid(context)

    /** The MACs of the access points named ssid in the last scan. */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getWifiMacListBySsid(context: Context, ssid: String?): List<String> =
        wifiManager(context).scanResults.orEmpty().filter { it.SSID == ssid }.map { it.BSSID }
}
