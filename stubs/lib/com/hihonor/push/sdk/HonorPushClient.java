// Stand-in for the Honor push SDK's client (the push service is not rebuilt): the token is made and kept on this
// device, support follows the device brand, and the notification switch is kept in preferences.
package com.hihonor.push.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

public final class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private SharedPreferences prefs;

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInitToken) {
        prefs = context.getApplicationContext().getSharedPreferences("honor_push", Context.MODE_PRIVATE);
        if (autoInitToken && prefs.getString("token", null) == null) {
            // The token is a random value made and stored on this device, whereas the Honor SDK
            // gets its push token from Honor's push service.
            prefs.edit().putString("token", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public boolean checkSupportHonorPush(Context context) {
        return "honor".equalsIgnoreCase(Build.BRAND) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        String token = prefs == null ? null : prefs.getString("token", null);
        if (token != null) callback.onSuccess(token);
        else callback.onFailure(-1, "not initialized");
    }

    public void getNotificationCenterStatus(HonorPushCallback<Boolean> callback) {
        callback.onSuccess(prefs == null || prefs.getBoolean("notify", true));
    }

    public void turnOnNotificationCenter(HonorPushCallback<Void> callback) {
        setNotify(true, callback);
    }

    public void turnOffNotificationCenter(HonorPushCallback<Void> callback) {
        setNotify(false, callback);
    }

    private void setNotify(boolean on, HonorPushCallback<Void> callback) {
        if (prefs == null) {
            callback.onFailure(-1, "not initialized");
            return;
        }
        prefs.edit().putBoolean("notify", on).apply();
        callback.onSuccess(null);
    }
}
