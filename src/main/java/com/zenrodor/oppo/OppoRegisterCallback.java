package com.zenrodor.oppo;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

import push.platform.core.PushCenter;
import push.platform.core.PushToken;

/**
 * The OPPO registration result: a successful one (code 0) hands its registration id to the app as a new token.
 */
public class OppoRegisterCallback implements ICallBackResultService {
    private final Context context;

    public OppoRegisterCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onRegister(int responseCode, String registerID) {
        if (responseCode == 0) {
            PushCenter.getInstance().getHandler().getEventReceiver().onNewToken(context, new PushToken(OppoPushProvider.OPPO, registerID));
        }
    }
}
