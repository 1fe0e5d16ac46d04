// Stand-in for the push aggregation library's receiver of data (pass-through) messages.
package push.platform.core;

import android.content.Context;

public interface MessageReceiver {
    void onMessage(Context context, PushMessage message);
}
