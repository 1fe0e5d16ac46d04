/*
 * Implements RouterApi by turning each call into a Router navigation request: each method names a
 * host and path, attaches its arguments as extras under fixed keys, and calls navigate. The extra
 * keys are the only link to the target screens, so renaming one breaks the screen that reads it;
 * @Keep stops the class from being removed or renamed by code shrinking.
 */
package com.pelmeza.router;

import android.content.Context;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.impl.Router;

@Keep
@ComponentGeneratedAnno
public final class RouterApiRouterApiGenerated implements RouterApi {

    @Override
    public void go2Conversation(android.content.Context context, java.lang.String userId, java.lang.String userName, java.lang.String targetAppKey, java.lang.String targetHouseName) {
        // Opens "uikit/conversation", passing the four conversation arguments under keys identical
        // to their parameter names.
        Router.with(context)
        .hostAndPath("uikit/conversation")
        .putString("userId", userId)
        .putString("userName", userName)
        .putString("targetAppKey", targetAppKey)
        .putString("targetHouseName", targetHouseName)
        .navigate();
    }

    @Override
    public void go2OwnerInfo(android.content.Context context, java.lang.String userId, java.lang.String houseCode, java.lang.String kcloudUserId) {
        // Opens "main/OwnerInfoDetailActivity" with the user, house and kcloudUserId values under
        // keys matching their parameter names.
        Router.with(context)
        .hostAndPath("main/OwnerInfoDetailActivity")
        .putString("userId", userId)
        .putString("houseCode", houseCode)
        .putString("kcloudUserId", kcloudUserId)
        .navigate();
    }

    @Override
    public void goH5Page(android.content.Context context, java.lang.String webUrl, java.lang.String webTitle, java.lang.Boolean showTitle, java.lang.Boolean canRefresh, java.lang.Boolean setUserAgent, java.lang.Boolean flagSecure, java.lang.Boolean needAuthCode) {
        // Opens the web page screen; unlike the other routes, these keys differ from the parameter
        // names, for example webUrl goes under "web_url" and flagSecure under "KEY_FLAG_SECURE".
        Router.with(context)
        .hostAndPath("main/AgentWebActivity")
        .putString("web_url", webUrl)
        .putString("web_title", webTitle)
        .putBoolean("show_title", showTitle)
        .putBoolean("key_web_can_refresh", canRefresh)
        .putBoolean("key_set_user_agent", setUserAgent)
        .putBoolean("KEY_FLAG_SECURE", flagSecure)
        .putBoolean("KEY_NEED_AUTHCODE", needAuthCode)
        .navigate();
    }

    @Override
    public void goTicketOrderDetailPage(android.content.Context context, java.lang.String id, boolean type) {
        // The id is sent under "key_id", not "id", and the primitive type flag under "type".
        Router.with(context)
        .hostAndPath("ticket/WorkOrderDetailActivity")
        .putString("key_id", id)
        .putBoolean("type", type)
        .navigate();
    }

}
