/*
 * A UI-less activity that receives push notification clicks for the OPPO channel. It copies every
 * intent extra into a string map, serializes it with Gson as the payload of a PushMessage tagged
 * "oppo", logs it, and passes it to the PushCenter event receiver.
 */
package com.zenrodor.oppo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import push.platform.core.PushCenter;
import push.platform.core.PushMessage;

import java.util.HashMap;

public class OppoMessageReceiveActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent(getIntent());
        // The activity finishes straight after handling its intent, so it never stays on screen.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent; this path does not call finish.
        setIntent(intent);
        parseIntent(intent);
    }

    private void parseIntent(Intent intent) {
        if (intent.getExtras() != null) {
            HashMap<String,String> map = new HashMap<>();
            for (String key : intent.getExtras().keySet()){
                // getStringExtra yields null for extras that are not strings, so such keys are
                // stored with null values.
                map.put(key,intent.getStringExtra(key));
            }
            String data = new Gson().toJson(map);
            PushMessage message = new PushMessage();
            message.setPlatform(OppoPushProvider.OPPO);
            message.setPayload(data);
            PushCenter.getInstance().getHandler().getLogger().log(OppoPushProvider.OPPO,"data is " + data);
            PushCenter.getInstance().getHandler().getEventReceiver().onMessage(getApplicationContext(),message);
        }
    }
}
