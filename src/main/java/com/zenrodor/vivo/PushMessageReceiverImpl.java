/*
 * Receives vivo push SDK events and forwards them to the shared PushCenter handler: a new
 * registration ID becomes a PushToken, and a clicked notification becomes a PushMessage, both
 * tagged "vivo".
 */
package com.zenrodor.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import push.platform.core.PushCenter;
import push.platform.core.PushHandler;
import push.platform.core.PushMessage;
import push.platform.core.PushToken;

public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {
	/**
	 * The handler is captured when the receiver object is constructed, so PushCenter must already
	 * have its handler set by then.
	 */
	PushHandler handler = PushCenter.getInstance().getHandler();

	@Override
	public void onReceiveRegId(Context context, String regId) {
		PushToken regInfo = new PushToken("vivo",regId);
		handler.getEventReceiver().onNewToken(context,regInfo);
	}

	@Override
	public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
		PushMessage message = new PushMessage();
		message.setPlatform("vivo");
		// The notification's content becomes the description and its skip content becomes the
		// payload.
		message.setTitle(msg.getTitle());
		message.setDescription(msg.getContent());
		message.setPayload(msg.getSkipContent());
		handler.getEventReceiver().onMessage(context,message);
	}
}
