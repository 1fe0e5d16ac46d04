/*
 * Sends the stored device platform and registration ID to the server through
 * ApiService.bindUserDevice as one work step, then stops the service.
 */
package com.belmemex.wnyg.main.worker

import android.text.TextUtils
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.network.RetrofitClient
import com.belmemex.wnyg.api.ApiService
import com.belmemex.wnyg.entity.request.BindUserDeviceBody
import com.belmemex.wnyg.main.worker.base.BaseWorkService

class BindUserDeviceService:BaseWorkService() {
    override suspend fun work() {
        try {
            val devicePlatform = Settings.Account.appDevicePlatform
            val appRegistrationID = Settings.Account.appRegId
            // If either value is empty, nothing is sent and stopSelf is not called.
            if (TextUtils.isEmpty(devicePlatform)||TextUtils.isEmpty(appRegistrationID)) return

            val apiService:ApiService = RetrofitClient.createService(ApiService::class.java)

            val body= BindUserDeviceBody().apply {
                registerDeviceId=appRegistrationID
                model=devicePlatform
            }
            apiService.bindUserDevice(body)
            // This is reached only after bindUserDevice returns; an exception skips it and is
            // printed instead.
            stopSelf()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
