// Stand-in for the vivo push SDK's receiver: the vendor's push service is not rebuilt, so a broadcast carrying
// "regId", or "title"/"content"/"skipContent" of a clicked notification, is delivered the way the SDK does.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("regId")) {
            onReceiveRegId(context, intent.getStringExtra("regId"));
        } else {
            UPSNotificationMessage msg = new UPSNotificationMessage();
            msg.setTitle(intent.getStringExtra("title"));
            msg.setContent(intent.getStringExtra("content"));
            msg.setSkipContent(intent.getStringExtra("skipContent"));
            onNotificationMessageClicked(context, msg);
        }
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
    }
}
