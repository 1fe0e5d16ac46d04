/*
 * Adapts the HeytapPushManager SDK to the shared PushProvider interface. isSupport gates the
 * channel on Android version and device brand before asking the SDK; register initialises the SDK
 * with the app key and secret and registers with an OppoRegisterCallback. Registration IDs reach
 * the PushCenter event receiver as PushTokens tagged "oppo".
 */
package com.zenrodor.oppo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;

import push.platform.core.PushCenter;
import push.platform.core.PushInitParams;
import push.platform.core.PushProvider;
import push.platform.core.PushToken;
import push.platform.core.callback.RegIdCallback;

public class OppoPushProvider extends PushProvider {
    public static final String OPPO = "oppo";
    public static final String TAG = OPPO;

    @Override
    public boolean isSupport(Context context) {
        // Devices below KITKAT (API 19) are rejected before the SDK is touched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }

        // Only OPPO-family devices (oppo/realme/oneplus) can use this push channel
        String brand = Build.BRAND.toLowerCase();
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        // The device passes if the manufacturer is "oneplus" or "oppo", or the brand is "oppo" or
        // "realme"; any other device is rejected without initialising the SDK.
        if (!manufacturer.equals("oneplus") && !manufacturer.equals("oppo") && !brand.equals("oppo") && !brand.equals("realme")) {
            return false;
        }

        // The SDK is initialised with debug set to true here so isSupportPush can be asked;
        // register initialises it again with PushCenter.debug.
        HeytapPushManager.init(context, true);
        return HeytapPushManager.isSupportPush(context);

    }

    @Override
    public void unRegister(Context context) {
    }

    @Override
    public void register(Context context, PushInitParams callback) {
        // Key and secret are whatever getMetaData returns for these names and are passed to
        // register without checks.
        String appSecret = getMetaData(context, "OPPO_APP_SECRET");
        String appKey = getMetaData(context, "OPPO_APP_KEY");

        HeytapPushManager.init(context, PushCenter.debug);
        HeytapPushManager.register(context, appKey, appSecret, new OppoRegisterCallback(context.getApplicationContext()));

        // If the SDK already holds a registration ID, it is reported as a new token right away, in
        // addition to what the register callback delivers.
        String registrationID = HeytapPushManager.getRegisterID();
        if (registrationID != null) {
            PushToken regInfo = new PushToken(OPPO,registrationID);
            PushCenter.getInstance().getHandler().getEventReceiver().onNewToken(context,regInfo);
        }
    }

    @Override
    public void getRegId(Context context, RegIdCallback callback) {
        String registrationID = HeytapPushManager.getRegisterID();
        // An ID that is null or empty is reported as a failure with code -1 and the platform name;
        // a null callback means nothing is reported either way.
        if (!TextUtils.isEmpty(registrationID)) {
            if (callback != null) {
                callback.onSuccess(registrationID);
            }
        } else {
            if (callback != null) {
                callback.onFailure(-1, "", OPPO);
            }
        }
    }

    @Override
    public void switchPushStatus(Context context, boolean on) {
        if (on) {
            // Toggles the app's notification switch in the SDK; the returned code is not used.
            HeytapPushManager.enableAppNotificationSwitch(code -> {

            });
        } else {
            HeytapPushManager.disableAppNotificationSwitch(code -> {

            });
        }
    }

    @Override
    public String getPlatformName() {
        return OPPO;
    }
}
