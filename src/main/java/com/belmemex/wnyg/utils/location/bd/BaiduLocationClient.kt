package com.belmemex.wnyg.utils.location.bd

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.baidu.location.b_2
import com.baidu.location.c_2
import com.baidu.location.g_2
import com.baidu.location.h_2
import com.belmemex.wnyg.utils.location.KQLocationClient

/**
 * The passed context is held in a field for the client's lifetime.
 */
@SuppressLint("StaticFieldLeak")
class BaiduLocationClient @Throws(Exception::class) constructor(
    private val context: Context,
    val listener: KQLocationClient.OnLocationListener?
):LifecycleObserver {

    var locationClient: g_2? = null

    init {
        g_2.c0(true)
        locationClient = g_2(context).apply {
            d0(h_2().apply {
                n(h_2.c_2.Hight_Accuracy)
                j("bd09ll")
                r(0)
                q(true)
                o(true)
                l(false)
                a(false)
                s(5*60*1000)
                k(false)
                p(true)
                m(true)
                p(true)

            })
           a0(object : b_2(){
               // City and addresses default to ""; address and textAddress get the same value;
               // coordinates are stored unconverted.
               override fun c(location: c_2) {
                   val locationResult = KQLocationClient.LocationResult()
                   locationResult.latitude = location.j()
                   locationResult.longitude = location.m()
                   locationResult.city = location.f() ?:""
                   locationResult.address = location.b() ?: ""
                   locationResult.textAddress = location.b() ?: ""
                   listener?.onGetLocation(locationResult)
                   locationClient?.f0()
               }
           })
        }

    }

    fun stop(){
        locationClient?.e0()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // A null client yields null here, so the call is skipped.
        if (locationClient?.Q() == true) {
            locationClient?.f0()
        }
    }
}
