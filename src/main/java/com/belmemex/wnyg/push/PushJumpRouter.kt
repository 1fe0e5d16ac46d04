package com.belmemex.wnyg.push

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.WorkOrderPushExtraData
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import org.json.JSONObject

/**
 * Routes a push payload ({"jumpType", "jumpParam"}). A clicked notification opens the work order it
 * names; before sign-in it opens the launcher with the payload as "key_notification_extra", which
 * MainActivity hands back here. A message that arrives while the app is open refreshes the message
 * lists.
 */
object PushJumpRouter {

    fun handleNotification(context: Context, json: String, isClick: Boolean) {
        if (TextUtils.isEmpty(json)) return
        if (!isClick) {
            LiveEventBus.get("channel_message_refresh", String::class.java).post("")
            return
        }
        if (TextUtils.isEmpty(Settings.Account.token)) {
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("key_notification_extra", json)
            context.startActivity(intent)
            return
        }
        val payload = JSONObject(json)
        val param = WorkOrderPushExtraData.getJumpParamBean(payload.optString("jumpParam"))
        when (payload.optString("jumpType")) {
            "1", "2", "5" -> if (!TextUtils.isEmpty(param.dataId)) {
                Router.withApi(RouterApi::class.java).goTicketOrderDetailPage(context, param.dataId!!)
            }
        }
    }
}
