package com.zenrodor.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import f.t.a.f_2;
import f.t.a.g_2;
import f.t.a.i_2;
import f.t.a.k_2;

public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {
	g_2 handler = f_2.e().d();

	@Override
	public void onReceiveRegId(Context context, String regId) {
		k_2 regInfo = new k_2("vivo",regId);
		handler.c().c(context,regInfo);
	}

	@Override
	public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
		i_2 message = new i_2();
		message.h("vivo");
		message.i(msg.getTitle());
		message.e(msg.getContent());
		message.g(msg.getSkipContent());
		handler.c().b(context,message);
	}
}
