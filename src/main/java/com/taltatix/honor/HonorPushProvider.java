/*
 * Adapts the Honor push SDK to the core PushProvider contract, with every call going through the
 * HonorPushClient singleton. register initialises the client with the given context. getRegId asks
 * the client for a push token and relays success or failure to the caller's RegIdCallback, logging
 * both outcomes through the handler's logger. isSupport reports whether the device can use Honor
 * push, and switchPushStatus turns the Honor notification center on or off.
 */
package com.taltatix.honor;

import android.content.Context;
import android.util.Log;

import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;

import push.platform.core.PushHandler;
import push.platform.core.PushCenter;
import push.platform.core.PushProvider;
import push.platform.core.PushInitParams;
import push.platform.core.callback.RegIdCallback;

public class HonorPushProvider extends PushProvider {
    /**
     * Platform name that tags this provider's failures and the messages and tokens built by the
     * activity and the message service.
     */
    public static final String HONOR = "honor";
    /**
     * Read from PushCenter once, when the provider is constructed; a handler installed there later
     * is not picked up by this field.
     */
    PushHandler handler = PushCenter.getInstance().getHandler();

    public void getNotificationCenterStatus() {
        HonorPushClient.getInstance()
            .getNotificationCenterStatus(new HonorPushCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean isOpen) {
                    // 获取通知栏功能开关，其中true表示开启通知栏功能，false表示关闭通知栏功能。
                }

                @Override
                public void onFailure(int errorCode, String errorString) {
                    //获取通知栏开关失败。errorCode表示错误码，errorString表示错误信息。
                }
            });
    }

    @Override
    public void getRegId(Context context, final RegIdCallback callback) {
        // The token comes back through the SDK callback rather than as a return value, so callers
        // get it only via RegIdCallback.
        HonorPushClient.getInstance()
            .getPushToken(new HonorPushCallback<String>() {
                @Override
                public void onSuccess(String pushToken) {
                    handler.getLogger().log("jdoe", "荣耀注册成功 pushToken: " + pushToken);
                    // A null callback is allowed: the token is then only logged.
                    if (callback != null) {
                        callback.onSuccess(pushToken);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorString) {
                    handler.getLogger().log("jdoe", "荣耀注册失败 errorCode: " + errorCode + "errorString: " + errorString);
                    if (callback != null) {
                        // Besides the SDK's error code and text, HONOR is passed so the receiver
                        // can tell which platform failed to register.
                        callback.onFailure(errorCode, errorString, HONOR);
                    }
                }
            });
    }

    @Override
    public boolean isSupport(Context context) {
        // The support check is logged before the same check's result is returned.
        Log.i("jdoe", "荣耀isSupport: " + HonorPushClient.getInstance().checkSupportHonorPush(context));
        return HonorPushClient.getInstance().checkSupportHonorPush(context);
    }

    @Override
    public void register(Context context, PushInitParams params) {
        HonorPushClient.getInstance().init(context, true);
    }

    @Override
    public void unRegister(Context context) {

    }

    @Override
    public void switchPushStatus(Context context, boolean useNotify) {
        // true turns the notification center on and false turns it off; the outcome is reported
        // only to the callbacks below.
        if (useNotify) {
            HonorPushClient.getInstance()
                .turnOnNotificationCenter(new HonorPushCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }

                    @Override
                    public void onFailure(int errorCode, String errorString) {
                    }
                });
        } else {
            HonorPushClient.getInstance()
                .turnOffNotificationCenter(new HonorPushCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                    }

                    @Override
                    public void onFailure(int errorCode, String errorString) {
                    }
                });
        }
    }

    @Override
    public String getPlatformName() {
        return HONOR;
    }
}
