/*
 * Receives Honor SDK events in the app's message service and forwards them to the core handler. A
 * data message becomes a PushMessage tagged with the Honor platform and goes to the message
 * receiver. A refreshed token is wrapped in a PushToken and goes to the event receiver.
 */
package com.taltatix.honor;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

import push.platform.core.PushCenter;
import push.platform.core.PushHandler;
import push.platform.core.PushMessage;
import push.platform.core.PushToken;

public class MyHonorHmsMessageService extends HonorMessageService {
    PushHandler pushHandler = PushCenter.getInstance().getHandler();

    @Override
    public void onMessageReceived(HonorPushDataMsg msg) {
        super.onMessageReceived(msg);
        PushMessage pushMessage = new PushMessage();
        pushMessage.setPlatform(HonorPushProvider.HONOR);
        // Only the data string is copied; title and description stay unset, unlike messages built
        // from notification clicks.
        pushMessage.setPayload(msg.getData());
        pushHandler.getMessageReceiver()
            .onMessage(this, pushMessage);
    }

    @Override
    public void onNewToken(String pushToken) {
        super.onNewToken(pushToken);
        // Pairing the token with HONOR lets the event receiver know which platform issued it.
        PushToken honorPushToken = new PushToken(HonorPushProvider.HONOR, pushToken);
        pushHandler.getEventReceiver()
            .onNewToken(this, honorPushToken);
    }
}
