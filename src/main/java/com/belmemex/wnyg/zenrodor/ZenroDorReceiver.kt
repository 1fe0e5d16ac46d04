package com.belmemex.wnyg.zenrodor

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.BaseCoreApp
import com.pelmeza.basecore.config.Settings
import f.t.a.i_2
import f.t.a.k_2
import f.t.a.l_2

class ZenroDorReceiver : l_2() {

    override fun a(context: Context?, message: i_2?) {
        super.a(context, message)
        // 只有能取到可用的上下文时才处理到达的消息
        val applicationContext = context ?: com.blankj.utilcode.util.a.g() ?: BaseCoreApp.getContext()
        if (applicationContext != null) {
            ZenroDorHelper.handleArrivedMessage(context, message)
        }
    }

    override fun b(context: Context, message: i_2) {
        // An empty payload opens the launcher activity. Otherwise the payload goes to
        // ZenroDorMessageActivity as "body".
        if (TextUtils.isEmpty(message.b())) {
            val topIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            topIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(topIntent)
        } else {
            val intent = Intent(context, ZenroDorMessageActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("body", message.b())
            context.startActivity(intent)
        }
    }

    override fun c(context: Context, platform: k_2) {
        val regId = platform.b()
        val platformName = platform.a()
        // Both values must be non-empty before either is saved, so a partial registration never
        // overwrites the stored pair.
        if (!TextUtils.isEmpty(regId) && !TextUtils.isEmpty(platformName)) {
            Settings.Account.setAppRegId(regId)
            Settings.Account.setAppDevicePlatform(platformName)
            // The binding refresh is requested only when a token is stored.
            if (!TextUtils.isEmpty(Settings.Account.token)) {
                //发送消息刷新设备绑定状态
                LiveEventBus.get("channel_bind_user_device", String::class.java).post("")
            }
        }


    }

}
