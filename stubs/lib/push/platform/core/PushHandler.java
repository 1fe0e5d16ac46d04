// Stand-in for the push aggregation library's PushHandler: the app's receiver of clicks, tokens and data messages.
package push.platform.core;

import android.content.Context;
import android.util.Log;

public class PushHandler {
    private final PushReceiver receiver;
    private final PushLogger logger = (tag, message) -> Log.i(tag, message);
    /** Data (pass-through) messages reach the receiver as arrived messages. */
    private final MessageReceiver messageReceiver = new MessageReceiver() {
        @Override
        public void onMessage(Context context, PushMessage message) {
            receiver.onMessageReceived(context, message);
        }
    };

    public PushHandler(PushReceiver receiver) {
        this.receiver = receiver;
    }

    public PushLogger getLogger() {
        return logger;
    }

    public PushReceiver getEventReceiver() {
        return receiver;
    }

    public MessageReceiver getMessageReceiver() {
        return messageReceiver;
    }
}
