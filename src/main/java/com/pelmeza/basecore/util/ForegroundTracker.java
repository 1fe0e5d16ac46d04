/*
 * Tracks whether the app as a whole is in the foreground by watching Activity pause and resume
 * events, and notifies registered listeners on each change. install registers one shared instance
 * with the Application, and listeners are added afterwards. A resume marks the app visible and
 * fires onForeground only when it was not visible already. A pause schedules a check 600 ms later,
 * so moving from one activity to the next (pause, then resume) cancels that check before
 * onBackground can fire. The Handler is bound to the looper of the thread that first calls
 * install.
 */
package com.pelmeza.basecore.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 主要用来监测应用的前后台
 * 在Application调用install()，之后可以调用addListener添加回调
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    /**
     * Created by the first install call. Later calls return it without registering the callbacks
     * again.
     */
    private static ForegroundTracker instance;
    private boolean visible = false;
    /**
     * Starts true with visible false, so the first resume counts as a change to foreground.
     */
    private boolean paused = true;
    private Runnable pendingCallback;
    private Handler handler = new Handler();

    /**
     * Copy-on-write lets addListener run while a notification loop is iterating, without a
     * ConcurrentModificationException.
     */
    private List<ForegroundListener> listeners =
            new CopyOnWriteArrayList<ForegroundListener>();

    public static ForegroundTracker install(Application app) {
        if (instance == null) {
            instance = new ForegroundTracker();
            app.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        // Drops the check from any earlier pause, so only the latest pause can report background.
        if (pendingCallback != null) {
            handler.removeCallbacks(pendingCallback);
        }

        Runnable randomCodeRunnable = new Runnable() {
            @Override
            public void run() {
                // Both flags are read again at run time. A resume within 600 ms sets paused to
                // false and also removes this callback.
                if (visible && paused) {
                    visible = false;
                    for (ForegroundListener listener : listeners) {
                        try {
                            listener.onBackground();
                        } catch (Exception e) {
                            Log.i("ForegroundCallbacks", e.getMessage());
                        }
                    }
                }
            }
        };
        pendingCallback = randomCodeRunnable;
        handler.postDelayed(randomCodeRunnable, 600);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // True only on the first resume after start or after a background report. Switching
        // between activities therefore does not repeat onForeground.
        boolean visibleChanged = !visible;
        visible = true;

        if (pendingCallback != null) {
            handler.removeCallbacks(pendingCallback);
        }

        if (visibleChanged) {
            for (ForegroundListener listener : listeners) {
                try {
                    listener.onForeground();
                } catch (Exception e) {
                    Log.i("ForegroundCallbacks", e.getMessage());
                }
            }
        }

    }
}
