/*
 * Opens the IM connection with the stored IM user id and token when both are non-empty, then stops
 * itself at once; it offers no binding and does no other work.
 */
package com.pelmeza.im_uikit.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.text.TextUtils
import com.pelmeza.basecore.config.Settings
import com.pelmeza.im_uikit.MessageCenter

/**
 * 连接IM服务
 * **/
class YhConnectService : Service() {

    override fun onCreate() {
        super.onCreate()

        val userId = Settings.Account.marsUserId
        val token = Settings.Account.marsToken
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
            MessageCenter.messageClient.connect(userId, token)
        }

        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

}
