// Stand-in for the analytics service's client (com.umeng.analytics.MobclickAgent), which no served package
// provides: there is no analytics service here, so events and sign-ins are kept only in memory for this process.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private static volatile String profileId;

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        events.add(eventId);
    }

    public static void onProfileSignIn(String id) {
        profileId = id;
    }

    public static void onProfileSignOff() {
        profileId = null;
    }
}
