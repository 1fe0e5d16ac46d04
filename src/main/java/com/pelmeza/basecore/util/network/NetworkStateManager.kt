/*
 * Adapts this package's listeners to utilcode's network-status callbacks. register wraps a
 * listener, keeps the wrapper under it and hands the wrapper to utilcode, and unregister takes
 * that same wrapper back out. bind must run first so that utilcode holds the application.
 */
package com.pelmeza.basecore.util.network

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils

/** Hears when the device loses or regains its network. */
interface NetworkStateListener {
    fun onNetDisconnected()

    fun onNetConnected(networkType: NetworkType)
}

/** Hands the system's network changes to the registered listeners (bind once with a context first). */
object NetworkStateManager {
    /**
     * Keyed by the caller's listener so that unregister can pass utilcode the exact wrapper object
     * it was given.
     */
    private val adapters = HashMap<NetworkStateListener, com.blankj.utilcode.util.NetworkUtils.OnNetworkStatusChangedListener>()

    @JvmStatic
    fun bind(context: Context) {
        Utils.init(context.applicationContext as Application)
    }

    @JvmStatic
    fun register(listener: NetworkStateListener) {
        // A second register of the same listener is ignored, so the listener is called once per
        // change.
        if (adapters.containsKey(listener)) return
        val adapter = object : com.blankj.utilcode.util.NetworkUtils.OnNetworkStatusChangedListener {
            override fun onDisconnected() = listener.onNetDisconnected()
            override fun onConnected(networkType: NetworkType) = listener.onNetConnected(networkType)
        }
        adapters[listener] = adapter
        com.blankj.utilcode.util.NetworkUtils.registerNetworkStatusChangedListener(adapter)
    }

    @JvmStatic
    fun unregister(listener: NetworkStateListener) {
        adapters.remove(listener)?.let { com.blankj.utilcode.util.NetworkUtils.unregisterNetworkStatusChangedListener(it) }
    }
}
