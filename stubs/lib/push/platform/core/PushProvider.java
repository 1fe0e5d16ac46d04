// Stand-in for the push aggregation library's vendor provider base class.
package push.platform.core;

import android.content.Context;

import push.platform.core.callback.RegIdCallback;

public abstract class PushProvider {
    public abstract boolean isSupport(Context context);

    public abstract void register(Context context, PushInitParams params);

    public abstract void unRegister(Context context);

    public abstract void getRegId(Context context, RegIdCallback callback);

    public abstract void switchPushStatus(Context context, boolean on);

    public abstract String getPlatformName();
}
