package com.pelmeza.basecore.utils.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

/**
 * Runs the system location updates with a LocationOption: the provider the option names, or the
 * best one its criteria choose (only enabled providers when option.enabled), at its interval and
 * distance. Errors go to the error listener with a code: 1 no provider, 2 no permission.
 */
class LocationManager2(context: Context) {

    private val systemManager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var option = LocationOption()
    private var listener: LocationListener? = null
    private var errorListener: OnLocationErrorListener? = null
    private var started = false

    fun createOption(): LocationOption = LocationOption()

    fun setOption(option: LocationOption) {
        this.option = option
    }

    fun setLocationListener(listener: LocationListener) {
        this.listener = listener
    }

    fun setErrorListener(listener: OnLocationErrorListener) {
        errorListener = listener
    }

    fun isStarted(): Boolean = started

    @SuppressLint("MissingPermission")
    fun start() {
        val target = listener ?: return
        val provider = option.provider ?: systemManager.getBestProvider(option.criteria, option.enabled)
        if (provider == null) {
            errorListener?.onError(1, IllegalStateException("no location provider"))
            return
        }
        try {
            systemManager.requestLocationUpdates(provider, option.interval, option.distance, target, Looper.getMainLooper())
            started = true
        } catch (e: SecurityException) {
            errorListener?.onError(2, e)
        }
    }

    fun stop() {
        listener?.let { systemManager.removeUpdates(it) }
        started = false
    }
}
