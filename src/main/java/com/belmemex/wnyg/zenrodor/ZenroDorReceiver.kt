/*
 * Receives push-platform callbacks. Arriving messages go to ZenroDorHelper.handleNotification, and
 * tapped messages open either the launcher activity or ZenroDorMessageActivity. New push tokens
 * are saved to Settings.Account, and a device-binding event is posted only when a user token
 * already exists.
 */
package com.belmemex.wnyg.zenrodor

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import push.platform.core.PushMessage
import push.platform.core.PushReceiver
import push.platform.core.PushToken

class ZenroDorReceiver : PushReceiver() {

    override fun onMessageReceived(context: Context?, message: PushMessage) {
        super.onMessageReceived(context, message)
        // 只有能取到可用的上下文时才处理到达的消息
        val applicationContext = context ?: com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: BaseApplication.getContext()
        if (applicationContext != null) {
            ZenroDorHelper.handleNotification(applicationContext, message)
        }
    }

    override fun onMessage(context: Context, message: PushMessage) {
        // An empty payload opens the launcher activity. Otherwise the payload goes to
        // ZenroDorMessageActivity as "body".
        if (TextUtils.isEmpty(message.payload)) {
            val topIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            topIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(topIntent)
        } else {
            val intent = Intent(context, ZenroDorMessageActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("body", message.payload)
            context.startActivity(intent)
        }
    }

    override fun onNewToken(context: Context, platform: PushToken) {
        val regId = platform.token
        val platformName = platform.platform
        // The token and the platform name must both be non-empty; otherwise nothing is stored and
        // no event is sent.
        if (!TextUtils.isEmpty(regId) && !TextUtils.isEmpty(platformName)) {
            Settings.Account.appRegId = regId
            Settings.Account.appDevicePlatform = platformName
            if (!TextUtils.isEmpty(Settings.Account.token)) {
                //发送消息刷新设备绑定状态
                LiveEventBus.get("channel_bind_user_device", String::class.java).post("")
            }
        }


    }

}
