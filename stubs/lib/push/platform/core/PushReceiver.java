// Stand-in for the push aggregation library's event receiver that the app extends: an arrived data message,
// a clicked notification and a new registration token.
package push.platform.core;

import android.content.Context;

public abstract class PushReceiver {
    public void onMessageReceived(Context context, PushMessage message) {
    }

    public void onMessage(Context context, PushMessage message) {
    }

    public void onNewToken(Context context, PushToken token) {
    }
}
