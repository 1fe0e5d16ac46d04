package com.zenrodor.oppo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;

import f.t.a.b_2;
import f.t.a.f_2;
import f.t.a.k_2;
import f.t.a.m_2;
import f.t.a.n.a;

public class OppoPushProvider extends b_2 {
    public static final String OPPO = "oppo";
    public static final String TAG = OPPO;

    @Override
    public boolean isSupport(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }

        // Only OPPO-family devices (oppo/realme/oneplus) can use this push channel
        String brand = Build.BRAND.toLowerCase();
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        if (!manufacturer.equals("oneplus") && !manufacturer.equals("oppo") && !brand.equals("oppo") && !brand.equals("realme")) {
            return false;
        }

        HeytapPushManager.init(context, true);
        return HeytapPushManager.isSupportPush(context);

    }

    @Override
    public void unRegister(Context context) {
    }

    @Override
    public void register(Context context, m_2 callback) {
        String appSecret = getMetaData(context, "OPPO_APP_SECRET");
        String appKey = getMetaData(context, "OPPO_APP_KEY");

        HeytapPushManager.init(context, f_2.b);
        HeytapPushManager.register(context, appKey, appSecret, new c_2(context.getApplicationContext()));

        String registrationID = HeytapPushManager.getRegisterID();
        if (registrationID != null) {
            k_2 regInfo = new k_2(OPPO,registrationID);
            f_2.e().d().c().c(context,regInfo);
        }
    }

    @Override
    public void getRegId(Context context, a callback) {
        String registrationID = HeytapPushManager.getRegisterID();
        if (!TextUtils.isEmpty(registrationID)) {
            if (callback != null) {
                callback.b(registrationID);
            }
        } else {
            if (callback != null) {
                callback.a(-1, "", OPPO);
            }
        }
    }

    @Override
    public void switchPushStatus(Context context, boolean on) {
        if (on) {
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
