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

    /** A meta-data value of the application's manifest entry, or null. */
    protected String getMetaData(Context context, String key) {
        try {
            android.os.Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            return data == null || data.get(key) == null ? null : data.get(key).toString();
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
