// Stand-in for the push aggregation library's PushCenter (not served by Maven): holds the app's handler and
// starts the first vendor provider that the device supports, handing its registration id to the handler.
package push.platform.core;

import android.content.Context;

import push.platform.core.callback.RegIdCallback;

public final class PushCenter {
    private static final PushCenter INSTANCE = new PushCenter();
    /** Whether the vendor SDKs log. */
    public static boolean debug;

    private PushHandler handler = new PushHandler(new PushReceiver() { });

    public static PushCenter getInstance() {
        return INSTANCE;
    }

    public PushHandler getHandler() {
        return handler;
    }

    /** Keeps the handler, then registers the first supported provider and reports its id as a new token. */
    public void init(final Context context, PushHandler handler, PushProvider... providers) {
        this.handler = handler;
        for (final PushProvider provider : providers) {
            if (!provider.isSupport(context)) continue;
            provider.register(context, new PushInitParams());
            provider.getRegId(context, new RegIdCallback() {
                @Override
                public void onSuccess(String regId) {
                    getHandler().getEventReceiver().onNewToken(context, new PushToken(provider.getPlatformName(), regId));
                }

                @Override
                public void onFailure(int code, String message, String platform) {
                    getHandler().getLogger().log(platform, "register failed " + code + " " + message);
                }
            });
            return;
        }
    }
}
