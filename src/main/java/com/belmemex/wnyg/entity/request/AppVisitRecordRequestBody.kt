/*
 * Carries device and app details for a visit record; getBody fills every field except os from the
 * application context and device helpers, so os keeps its default of android.
 */
package com.belmemex.wnyg.entity.request

import com.pelmeza.basecore.App
import com.pelmeza.basecore.util.AppUtils
import com.pelmeza.basecore.util.device.DeviceUtils
import com.pelmeza.basecore.util.device.DeviceUuidFactory

data class AppVisitRecordRequestBody(
    //en:device uuid
    val code : String,
    //en:IP
    val ip : String,
    //en:Phone Model
    val model : String,

    //en:Handset name
    val name : String,

    //en:system version
    val osVersion : String,
    //en:android
    val os: String = "android",

    //en:local version
    val appVersion : String? = null
){

    companion object{
        fun getBody():AppVisitRecordRequestBody{
            // The code field is the factory's uuid turned into a string, and name is filled from
            // the device brand.
            val uuidFactory = DeviceUuidFactory(App.getContext())
            return AppVisitRecordRequestBody(
                code = uuidFactory.uuid.toString(),
                ip = DeviceUtils.getIp(App.getContext()),
                model = DeviceUtils.getSystemModel(),
                name = DeviceUtils.getDeviceBrand(),
                osVersion = DeviceUtils.getSystemVersion(),
                appVersion = AppUtils.getAppVersion(App.getContext())
            )
        }
    }
}
