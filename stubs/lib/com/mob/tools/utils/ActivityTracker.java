// Stand-in for the share SDK (MobSDK tools), which no served package provides; only what cn.sharesdk.loopshare calls.
package com.mob.tools.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the application's activity lifecycle events to the trackers added. */
public class ActivityTracker {
    public interface Tracker {
        void onCreated(Activity activity, Bundle savedInstanceState);
        void onStarted(Activity activity);
        void onResumed(Activity activity);
        void onPaused(Activity activity);
        void onStopped(Activity activity);
        void onDestroyed(Activity activity);
        void onSaveInstanceState(Activity activity, Bundle outState);
    }

    private static ActivityTracker instance;
    private final List<Tracker> trackers = new CopyOnWriteArrayList<>();

    private ActivityTracker(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { for (Tracker t : trackers) t.onCreated(a, b); }
            public void onActivityStarted(Activity a) { for (Tracker t : trackers) t.onStarted(a); }
            public void onActivityResumed(Activity a) { for (Tracker t : trackers) t.onResumed(a); }
            public void onActivityPaused(Activity a) { for (Tracker t : trackers) t.onPaused(a); }
            public void onActivityStopped(Activity a) { for (Tracker t : trackers) t.onStopped(a); }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { for (Tracker t : trackers) t.onSaveInstanceState(a, b); }
            public void onActivityDestroyed(Activity a) { for (Tracker t : trackers) t.onDestroyed(a); }
        });
    }

    public static synchronized ActivityTracker getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityTracker((Application) context.getApplicationContext());
        }
        return instance;
    }

    public void addTracker(Tracker tracker) {
        trackers.add(tracker);
    }
}
