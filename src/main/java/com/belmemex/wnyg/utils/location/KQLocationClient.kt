/*
 * Wraps LocationManager2 and hands position fixes to a listener as LocationResult objects. The
 * constructor applies fine-accuracy options and installs a callback. For each fix, that callback
 * converts the coordinates with bd09ToGcj02, looks up the city with Geocoder and then calls the
 * listener. As a LifecycleObserver, the class stops updates and drops the listener on ON_STOP, so
 * a stopped owner gets no further callbacks.
 */
package com.belmemex.wnyg.utils.location

import android.content.Context
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.pelmeza.basecore.utils.location.LocationListenerAdapter
import com.pelmeza.basecore.utils.location.LocationManager2
import com.pelmeza.basecore.utils.location.LocationOption
import com.pelmeza.basecore.utils.location.OnLocationErrorListener
import java.io.IOException

class KQLocationClient constructor(content: Context,listener: OnLocationListener?) : LifecycleObserver {
    interface OnLocationListener{
        fun onGetLocation(location: LocationResult)
    }

    var context:Context = content
    var listener: OnLocationListener? = listener
    /**
     * Created lazily on its first use, which is the buildOption call in init; context is assigned
     * before init runs, so it is set by then.
     */
    private val locationClient: LocationManager2 by lazy {
        LocationManager2(context)
    }

    /**
     * When true, the first delivered fix stops updates; set it to false to keep getting a fix each
     * interval.
     */
    var isAutoStop: Boolean =true

    init {
        applyOption(buildOption())
        locationClient.setLocationListener(object : LocationListenerAdapter() {
            override fun onLocationChanged(location: Location) {
                val locationResultBean = LocationResult()
                // The raw Location is passed through bd09ToGcj02; index 0 of the result is
                // latitude and index 1 is longitude.
                val bd09_To_Gcj02 = DistanceUtils.bd09ToGcj02(location.latitude, location.longitude)
                locationResultBean.latitude = bd09_To_Gcj02[0]
                locationResultBean.longitude = bd09_To_Gcj02[1]
                locationResultBean.rawLocation = location
                val gc = Geocoder(context)
                try {
                    // Asks for at most one match; city is set only when the list is non-empty, so
                    // it stays null otherwise.
                    gc.getFromLocation(locationResultBean.latitude,locationResultBean.longitude,1)?.apply {
                        if (isNotEmpty()){
                            locationResultBean.city = get(0).locality
                        }

                    }
                } catch (e: IOException) {
                    // Lookup unavailable; city stays null.
                }
                // The listener is read at call time, so a fix that arrives after onStop has
                // cleared it is dropped.
                this@KQLocationClient.listener?.onGetLocation(locationResultBean)

                if (isAutoStop) locationClient.stop()
            }

            @Deprecated("Deprecated in Java")
            override fun onProviderDisabled(provider: String) {
                super.onProviderDisabled(provider)

            }

            override fun onProviderEnabled(provider: String) {
                super.onProviderEnabled(provider)
            }
        })

        locationClient.setErrorListener(NoOpErrorListener())
    }

    /**
     * Sets fine accuracy, low power, a 1000 ms interval, a 0 m minimum distance, allowed cost and
     * no altitude.
     */
    fun buildOption():LocationOption{
        return locationClient
            .createOption()
            .setAccuracy(Criteria.ACCURACY_FINE)
            .setPowerRequirement(Criteria.POWER_LOW)
            .setInterval(1 * 1000L)
            .setDistance(0)
            .setCostAllowed(true)
            .setAltitudeRequired(false)
    }

    fun applyOption(option:LocationOption){
        locationClient.setOption(option)
    }

    /**
     * A client that is already running is stopped before start, so every call begins anew.
     */
    fun restart(){
        if (locationClient.isStarted()){
            locationClient.stop()
        }
        locationClient.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(){
        if(locationClient.isStarted()) locationClient.stop()

        // Cleared, so a later restart delivers fixes to no one until listener is assigned again.
        listener=null

    }

    /**
     * Shared result type; BaiduLocationClient fills address and textAddress, which this class
     * leaves empty.
     */
    class LocationResult {
        var city: String? =null //城市名称
        var longitude = 0.0 //经度
        var latitude = 0.0 //纬度
        var rawLocation: Location? = null
        var address = "" //详细地址
        var textAddress = "" //文本地址

        override fun toString(): String {
            return "LocationResultBean(city=$city, longitude=$longitude, latitude=$latitude, address='$address', textAddress='$textAddress')"
        }


    }

    // Location errors are ignored.
    class NoOpErrorListener:OnLocationErrorListener{
        override fun onError(errorCode: Int, errorMsg: Exception) {
        }
    }
}
