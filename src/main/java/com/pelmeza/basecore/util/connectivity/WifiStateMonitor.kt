/*
 * initialize registers one receiver on the application context for Wi-Fi state and network state
 * broadcasts. Each broadcast reads the current connection through WifiUtils and sends one event to
 * the listeners in the shared set. register and unregister only edit that set, so a listener added
 * before initialize gets events once it runs.
 */
package com.pelmeza.basecore.util.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import com.pelmeza.basecore.util.wifi.WifiUtils

/** A change of the device's Wi-Fi: whether it is now connected. */
class WifiStateEvent(val connected: Boolean)

interface WifiStateListener {
    fun onWifiStateChanged(event: WifiStateEvent)
    fun onRefresh()
}

/**
 * Hands the system's Wi-Fi changes to the registered listeners; initialize once with a context
 * before registering.
 */
object WifiStateMonitor {
    /**
     * A listener added twice is kept once, and calls follow the order of adding.
     */
    private val listeners = LinkedHashSet<WifiStateListener>()
    private var receiver: BroadcastReceiver? = null

    @JvmStatic
    fun initialize(context: Context) {
        if (receiver != null) return
        val app = context.applicationContext
        receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                val event = WifiStateEvent(WifiUtils.isWifiConnected(c))
                // A copy is walked so a listener may unregister itself during the callback.
                listeners.toList().forEach { it.onWifiStateChanged(event) }
            }
        }
        app.registerReceiver(receiver, IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        })
    }

    @JvmStatic
    fun register(listener: WifiStateListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun unregister(listener: WifiStateListener) {
        listeners.remove(listener)
    }
}
