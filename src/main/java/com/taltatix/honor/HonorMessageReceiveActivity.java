/*
 * Turns a notification click into a PushMessage. The title, description and payload query
 * parameters of the intent's data URI are copied into the message, which is tagged with the Honor
 * platform name and handed to the shared handler's event receiver. A fresh launch and a relaunch
 * of a running instance go through the same handling, and the activity finishes itself each time.
 */
package com.taltatix.honor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import push.platform.core.PushCenter;
import push.platform.core.PushMessage;

/**
 * 接收荣耀通知点击打开的页面，其中 payload 为透传消息（服务器推送下来的），需要自行处理
 */
public class HonorMessageReceiveActivity extends Activity {
    private void dealIntent(Intent intent) {
        Uri data = intent.getData();
        // Without a data URI nothing is dispatched, but the activity still finishes.
        if (data != null) {
            PushMessage pushMessage = new PushMessage();
            pushMessage.setPlatform(HonorPushProvider.HONOR);
            pushMessage.setTitle(data.getQueryParameter("title"));
            pushMessage.setDescription(data.getQueryParameter("description"));
            String payload = data.getQueryParameter("payload");
            pushMessage.setPayload(payload);
            PushCenter.getInstance().getHandler().getEventReceiver().onMessage(this, pushMessage);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dealIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent in step with the newest click instead of the
        // one that first launched the activity.
        setIntent(intent);

        dealIntent(intent);
    }
}
