// Stand-in for the Honor push SDK's message service: the vendor's push service is not rebuilt, so a data message
// (extra "data") or a new token (extra "token") handed to this service in its start intent is delivered the
// way the SDK delivers them.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("token")) onNewToken(intent.getStringExtra("token"));
        if (intent != null && intent.hasExtra("data")) onMessageReceived(new HonorPushDataMsg(intent.getStringExtra("data")));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(HonorPushDataMsg msg) {
    }

    public void onNewToken(String pushToken) {
    }
}
