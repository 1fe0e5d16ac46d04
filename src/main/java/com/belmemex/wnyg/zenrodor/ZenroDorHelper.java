/*
 * Static helpers for incoming push messages. handleNotification parses the payload and resolves
 * its jumpType to a Pair whose Uri may start PushRingtonePlayingService. It then hands the payload
 * to PushJumpRouter and may build and show a system notification. getJumpParam pulls the nested
 * jump parameters out of the payload. clearBadge resets the launcher badge count through a vendor
 * content provider.
 */
package com.belmemex.wnyg.zenrodor;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.pelmeza.basecore.config.Settings;
import com.pelmeza.basecore.entity.WorkOrderPushExtraData;
import com.belmemex.wnyg.AppInitializer;
import com.belmemex.wnyg.push.PushJumpRouter;
import com.belmemex.wnyg.upush.service.PushRingtonePlayingService;

import push.platform.core.PushMessage;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class ZenroDorHelper {


    public static void handleNotification(@NotNull Context context, @NotNull PushMessage dMessage) {
        Log.i("ZenroDorHelper", "notification receiver:" + dMessage);

        try {
            // Nonempty text from getPayload() must be a JSON object with a jumpType key. Otherwise
            // the JSONException is caught and logged, and nothing else runs.
            if (!TextUtils.isEmpty(dMessage.getPayload())) {
                JSONObject jsonObject = new JSONObject(dMessage.getPayload());
                String jumpType = jsonObject.getString("jumpType");
                Pair<Boolean, Uri> result = ZenroDorNotifications.INSTANCE.resolveJumpUri(context, jumpType);
                // A null result skips the ringtone and the routing entirely. A notification is
                // then built only when AppUtils.isAppForeground() is true.
                if (result != null) {
                    Uri uri = result.getSecond();

                    // The ringtone needs both a non-null uri and AppInitializer reporting
                    // foreground; routing below runs for every non-null result either way.
                    if (uri != null && AppInitializer.INSTANCE.isForeground()) {
                        startRingtone(context, uri);
                    }

                    PushJumpRouter.INSTANCE.handleNotification(context, jsonObject.toString(), false);


                    // A missing, empty or unreadable jumpParam yields null, and no notification is
                    // shown here.
                    WorkOrderPushExtraData.JumpParam jumpParam = getJumpParam(jsonObject);

                    // A notification is shown only for jumpType "14" with a jump param whose
                    // isFirstInformationBulletin is false. For example, jumpType "14" with that
                    // flag true shows nothing.
                    if (jumpParam != null && (!jumpParam.isFirstInformationBulletin() && TextUtils.equals(jumpType, "14"))) {
                        Notification notification = ZenroDorNotifications.INSTANCE.buildNotification(context, dMessage);
                        // buildNotification may return null, in which case nothing is shown.
                        if (notification != null) {
                            ZenroDorNotifications.INSTANCE.showNotification(context, notification);
                        }
                    }

                } else {
                    if (AppUtils.isAppForeground()) {
                        Notification notification = ZenroDorNotifications.INSTANCE.buildNotification(context, dMessage);
                        if (notification != null) {
                            ZenroDorNotifications.INSTANCE.showNotification(context, notification);
                        }

                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Nullable
    public static WorkOrderPushExtraData.JumpParam getJumpParam(JSONObject jsonObject) {
        try {
            String jumpParam = jsonObject.getString("jumpParam");


            if (!TextUtils.isEmpty(jumpParam)) {
                return WorkOrderPushExtraData.Companion.getJumpParamBean(jumpParam);
            }


        } catch (JSONException e) {
            e.printStackTrace();

        }


        return null;
    }


    /**
     * Sets the launcher badge count to 0 only when the stored platform is "huawei" or "honor"; any
     * other value does nothing.
     */
    public static void clearBadge(Context context) {

        String appDevicePlatform = Settings.Account.INSTANCE.getAppDevicePlatform();
        if (TextUtils.equals(appDevicePlatform, "huawei")) {
            // Each vendor call catches every exception, so a launcher without this provider only
            // prints a stack trace.
            try {
                Bundle extra = new Bundle();
                extra.putString("package", context.getPackageName());
                // The badge is tied to this package and its splash activity class, and badgenumber
                // 0 clears the count.
                extra.putString("class", "com.belmemex.wnyg.login.view.SplashActivity");
                extra.putInt("badgenumber", 0);
                context.getContentResolver().call(
                        Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge", null, extra);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.equals(appDevicePlatform, "honor")) {
            try {
                Bundle extra = new Bundle();
                extra.putString("package", context.getPackageName());
                extra.putString("class", "com.belmemex.wnyg.login.view.SplashActivity");
                extra.putInt("badgenumber", 0);
                context.getContentResolver().call(
                        Uri.parse("content://com.hihonor.android.launcher.settings/badge/"),
                        "change_badge", null, extra);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private static void startRingtone(@NotNull Context context, Uri uri) {

        // Stopping any running instance first means the service is created again with the new uri,
        // instead of the new intent going to a service that is already playing.
        context.stopService(new Intent(context, PushRingtonePlayingService.class));
        Intent i = new Intent(context, PushRingtonePlayingService.class);
        // The service receives the uri as a string under "key_id".
        i.putExtra("key_id", uri.toString());
        context.startService(i);
    }


}
