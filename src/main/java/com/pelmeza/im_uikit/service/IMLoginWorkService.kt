/*
 * Logs in to the IM backend with the IM client id, account phone and user id. A successful reply
 * with both an IM token and an IM user id starts YhConnectService from the top activity. Any
 * exception is printed and dropped, so a failed login leaves the stored values as they were.
 */
package com.pelmeza.im_uikit.service

import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.network.RetrofitClient
import com.pelmeza.basecore.worker.BaseWorkService
import com.pelmeza.im_uikit.MessageCenter
import com.pelmeza.im_uikit.api.ImApi
import com.pelmeza.im_uikit.message.LoginIMBody

class IMLoginWorkService: BaseWorkService() {
    override suspend fun work() {
        val api = RetrofitClient.createService(ImApi::class.java)
        try{
            val resp = api.imLogin(
                LoginIMBody(
                    clientId = MessageCenter.messageClient.getClientId(),
                    mobile = Settings.Account.phoneValue(),
                    userId = Settings.Account.userId
                )
            )
            if (resp.result) {
                resp.data?.apply {
                    if (!TextUtils.isEmpty(imToken) && !TextUtils.isEmpty(imUserId)) {
                        // Both values are stored before the service starts, because
                        // YhConnectService reads them in its onCreate.
                        Settings.Account.marsUserId = imUserId!!
                        Settings.Account.marsToken = imToken!!
                        val topActivity = ActivityUtils.getTopActivity()
                        if (topActivity != null)
                            topActivity.startService(Intent(topActivity, YhConnectService::class.java))
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
