/*
 * Gets one location fix through the Baidu location SDK and passes it to a
 * KQLocationClient.OnLocationListener as a LocationResult with city and address. The constructor
 * accepts the SDK privacy terms and sets high-accuracy bd09ll options with a scan span of 0. It
 * also registers a callback that stops the client after its first fix. start begins the request,
 * and ON_STOP stops a client that is still running.
 */
package com.belmemex.wnyg.utils.location.bd

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.belmemex.wnyg.utils.location.KQLocationClient

@SuppressLint("StaticFieldLeak")
class BaiduLocationClient @Throws(Exception::class) constructor(
    private val context: Context,
    val listener: KQLocationClient.OnLocationListener?
):LifecycleObserver {

    var locationClient: LocationClient? = null

    init {
        // Called before the LocationClient is constructed; the constructor is declared to throw
        // Exception, so callers must handle that.
        LocationClient.setAgreePrivacy(true)
        locationClient = LocationClient(context).apply {
            setLocOption(LocationClientOption().apply {
                setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
                setCoorType("bd09ll")
                setScanSpan(0)
                setOpenGps(true)
                setLocationNotify(true)
                setIgnoreKillProcess(false)
                SetIgnoreCacheException(false)
                setWifiCacheTimeOut(5*60*1000)
                setEnableSimulateGps(false)
                setNeedNewVersionRgc(true)
                setIsNeedAddress(true)
                setNeedNewVersionRgc(true)

            })
           registerLocationListener(object : BDAbstractLocationListener(){
               override fun onReceiveLocation(location: BDLocation) {
                   val locationResult = KQLocationClient.LocationResult()
                   locationResult.latitude = location.latitude
                   locationResult.longitude = location.longitude
                   // A null city or address becomes an empty string; latitude and longitude are
                   // copied unchanged, with no coordinate conversion.
                   locationResult.city = location.city ?:""
                   locationResult.address = location.addrStr ?: ""
                   locationResult.textAddress = location.addrStr ?: ""
                   listener?.onGetLocation(locationResult)
                   // Stopping after each fix makes every call to start a one-shot request.
                   locationClient?.stop()
               }
           })
        }

    }

    fun start(){
        locationClient?.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (locationClient?.isStarted == true) {
            locationClient?.stop()
        }
    }
}
