// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location, not served): a started client
// hands its listeners one fix, read from the "baidu.location" setting ("lat,lng,city,address"), on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static boolean agreePrivacy;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) throw new Exception("privacy not agreed");
    }

    public static void setAgreePrivacy(boolean agree) { agreePrivacy = agree; }

    public void setLocOption(LocationClientOption option) { this.option = option; }

    public void registerLocationListener(BDAbstractLocationListener listener) { listeners.add(listener); }

    public boolean isStarted() { return started; }

    /**
     * Delivers one fix, read from the baidu.location property, or none if that is unset, and
     * ignores scanSpan, whereas the Baidu SDK keeps locating every scanSpan milliseconds when it
     * is set.
     */
    public void start() {
        started = true;
        String setting = System.getProperty("baidu.location");
        if (setting == null) return;
        String[] parts = setting.split(",", 4);
        BDLocation location = new BDLocation(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]),
                parts.length > 2 ? parts[2] : null, parts.length > 3 && option.isNeedAddress ? parts[3] : null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        });
    }

    public void stop() { started = false; }
}
