/*
 * Turns each location fix into a LocationResult and hands it to a callback, optionally adding a
 * city lookup. LocationManager2 is created lazily, and init gives it the default option and the
 * listener; nothing in this class starts it except restart. Each fix is converted by
 * CoordinateConverter, then reverse-geocoded unless the option is locationOnly, then passed to
 * callback. After that the manager is stopped when both autoStop flags allow it.
 */
package com.pelmeza.basecore.utils.location

import android.content.Context
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.pelmeza.basecore.util.CoordinateConverter
import org.json.JSONException

/**
 * 定位到详细信息，带内置生命周期处理
 */
class KQLocationClient(val context: Context, var callback: LocationCallback?) : LifecycleObserver {

    /**
     * 默认设置属性：使用gps、1秒更新一次、不限距离更新位置
     */
    private val manager: LocationManager2 by lazy { LocationManager2(context) }
    /**
     * The 1000 ms interval is the smallest value setInterval accepts, and the option is built with
     * enabled set to false.
     */
    fun createDefaultOption(): LocationOption = manager.createOption()
        // 使用gps优先
        .setAccuracy(Criteria.ACCURACY_FINE)
        // 省电使用cell模式
        .setPowerRequirement(Criteria.POWER_LOW)
        // 1秒更新一次位置
        .setInterval(1000)
        // 不限距离更新位置
        .setDistance(0)
        // 允许付费
        .setCostAllowed(true)
        .setEnabled(false)

    /**
     * 默认情况下 每次拿到数据会自动调用manager.stop();关闭定位，不耗电
     * 如果想时刻保持更新，可以设置false. （耗电）
     */
    var autoStop = true

    /**
     * Pushes the option to the manager and also keeps it here, because onLocationChanged reads its
     * locationOnly and autoStop.
     */
    fun applyOption(locationOption: LocationOption) {
        manager.setOption(locationOption)
        option = locationOption
    }

    /**
     * This is declared above init so its null initializer runs first and init's applyOption then
     * sets it; if it were declared below init, this initializer would reset it to null.
     */
    private var option: LocationOption? = null

    fun interface LocationCallback {

        @Throws(JSONException::class)
        fun onGetLocation(locationResult: LocationResult)
    }

    /**
     * Latitude and longitude hold the converted coordinates, while location keeps the raw fix;
     * city stays null when geocoding is skipped, fails or finds nothing.
     */
    class LocationResult {

        var latitude: Double = 0.0
        var longitude: Double = 0.0
        var city: String? = null
        var location: Location? = null
        var address: String = ""
        var textAddress: String = ""
        override fun toString(): String {
            return "LocationResultBean(city=$city, longitude=$longitude, latitude=$latitude, address='$address', textAddress='$textAddress')"
        }

    }

    /**
     * Manager errors land here and are ignored, so no failure reaches the callback.
     */
    internal class EmptyLocationErrorListener : OnLocationErrorListener {
        override fun onError(code: Int, exception: Exception) {
        }
    }


    init {
        applyOption(createDefaultOption())
        manager.setLocationListener(object : LocationListenerAdapter() {

            override fun onLocationChanged(location: Location) {
                try {
                    val locationResult = LocationResult()
                    // 转化为国内GPS的真实经纬度
                    val latlng = CoordinateConverter.convert(
                        location.latitude, location.longitude
                    )
                    // Index 0 is read as latitude and index 1 as longitude; these converted
                    // values, not the raw ones, are what the geocoder receives.
                    locationResult.latitude = latlng[0]
                    locationResult.longitude = latlng[1]
                    locationResult.location = location

                    //逆地址编码得到城市信息
                    var mAddresses: List<Address>? = null
                    val geocoder = Geocoder(context)
                    // A null option counts as not locationOnly, so geocoding still runs; a lookup
                    // exception leaves mAddresses null.
                    if (option?.locationOnly != true) try {
                        mAddresses = geocoder.getFromLocation(
                            locationResult.latitude,
                            locationResult.longitude, 1
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Only the first address is used, and only its locality.
                    if (mAddresses != null && !mAddresses.isEmpty()) {
                        val addr = mAddresses[0]
                        locationResult.city = addr.locality
                    }
                    // If the callback throws, the outer catch swallows it; the autoStop check
                    // below still runs for this fix.
                    try {
                        callback?.onGetLocation(locationResult)
                    } finally {
                        // Both flags must allow the stop: client autoStop true with option
                        // autoStop false keeps updates running, and a null option counts as
                        // allowing it.
                        if (autoStop && option?.autoStop != false) {
                            manager.stop()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            override fun onProviderEnabled(provider: String) {
                super.onProviderEnabled(provider)
            }

            override fun onProviderDisabled(provider: String) {
                super.onProviderDisabled(provider)
            }
        })
        manager.setErrorListener(EmptyLocationErrorListener())

    }

    /**
     * The manager is stopped first only if it is running, so start is never called on a running
     * manager.
     */
    fun restart() {
        if (manager.isStarted()) {
            manager.stop()
        }
        manager.start()
    }

    /**
     * This runs only if the object is added as an observer of a Lifecycle; clearing callback means
     * any later fix reaches no one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (manager.isStarted()) {
            manager.stop()
        }
        callback = null
    }

}
