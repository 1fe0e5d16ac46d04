// Stand-in for the OPPO (Heytap) push SDK (com.heytap.msp.push), which Maven Central does not serve: called members
// only. A push service can't be had here: registering gives a local registration id at once; nothing leaves the machine.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;

import java.util.UUID;

public final class HeytapPushManager {
    private static String registerId;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean needLog) {
    }

    public static boolean isSupportPush(Context context) {
        return true;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (registerId == null) registerId = "oppo-" + UUID.randomUUID();
        if (callback != null) callback.onRegister(0, registerId);
    }

    public static String getRegisterID() {
        return registerId;
    }

    public static void enableAppNotificationSwitch(ISetAppNotificationCallBackService callback) {
        callback.onSetAppNotificationSwitch(0);
    }

    public static void disableAppNotificationSwitch(ISetAppNotificationCallBackService callback) {
        callback.onSetAppNotificationSwitch(0);
    }
}
