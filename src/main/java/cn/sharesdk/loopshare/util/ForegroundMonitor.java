/*
 * Reports foreground changes to a single listener. The singleton's constructor registers a private
 * tracker with ActivityTracker, and that tracker forwards every lifecycle callback to the
 * listener. On resume and on stop, the tracker also asks ActivityManager whether this process has
 * foreground importance. Separately, isForeground reports whether this check is the one that first
 * recorded the launch in LaunchState. getStatus turns that answer into a numeric status that
 * advances on each call.
 */
package cn.sharesdk.loopshare.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import com.mob.MobSDK;
import com.mob.tools.utils.ActivityTracker;

import java.util.List;

public class ForegroundMonitor {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built monitor.
     */
    private static volatile ForegroundMonitor instance;

    /**
     * Every lifecycle callback here does nothing, so a listener only implements
     * onForegroundChanged. onCreated has no stub here, so a concrete subclass must supply it.
     */
    public abstract static class ForegroundListener implements ActivityTracker.Tracker {
        public abstract void onForegroundChanged(boolean foreground);

        @Override
        public void onStarted(Activity activity) {
        }

        @Override
        public void onResumed(Activity activity) {
        }

        @Override
        public void onPaused(Activity activity) {
        }

        @Override
        public void onStopped(Activity activity) {
        }

        @Override
        public void onDestroyed(Activity activity) {
        }

        @Override
        public void onSaveInstanceState(Activity activity, Bundle outState) {
        }
    }

    /**
     * -1 until isForeground first runs. After that it is 1 if that run recorded the launch and 0
     * otherwise.
     */
    private int foregroundFlag = -1;
    /**
     * -1 before the first resume or stop, then 0 once foreground has been reported and 1 once
     * background has been reported.
     */
    private int lastState = -1;

    private ForegroundListener listener;
    private ActivityTracker.Tracker tracker = new ActivityTracker.Tracker() {

        @Override
        public void onPaused(Activity activity) {
            if (listener != null) {
                listener.onPaused(activity);
            }
        }

        @Override
        public void onCreated(Activity activity, Bundle savedInstanceState) {
            if (listener != null) {
                listener.onCreated(activity, savedInstanceState);
            }
        }

        @Override
        public void onResumed(Activity activity) {
            updateState(false);
            if (listener != null) {
                listener.onResumed(activity);
            }
        }

        @Override
        public void onSaveInstanceState(Activity activity, Bundle outState) {
            if (listener != null) {
                listener.onSaveInstanceState(activity, outState);
            }
        }

        @Override
        public void onStarted(Activity activity) {
            if (listener != null) {
                listener.onStarted(activity);
            }
        }

        @Override
        public void onStopped(Activity activity) {
            updateState(true);
            if (listener != null) {
                listener.onStopped(activity);
            }
        }

        @Override
        public void onDestroyed(Activity activity) {
            if (listener != null) {
                listener.onDestroyed(activity);
            }
        }

    };

    private ForegroundMonitor() {
        ActivityTracker at = ActivityTracker.getInstance(MobSDK.getContext());
        at.addTracker(tracker);
    }

    public static ForegroundMonitor getInstance() {
        if (null == instance) {
            synchronized (ForegroundMonitor.class) {
                if (null == instance) {
                    instance = new ForegroundMonitor();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("deprecation")
    private boolean isInBackground(Context context) {
        boolean foreground = false;
        try {
            int currentPid = Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            for (RunningAppProcessInfo appProcess : runningAppProcesses) {
                if (appProcess.pid == currentPid
                        && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    foreground = true;
                    break;
                }
            }
        } catch (Throwable t) {
            SdkLogger.getLogger().d(t);
        }
        return !foreground;
    }

    private void updateState(boolean stop) {
        // The first event reports whatever the system says. A later event that matches lastState
        // is skipped. Otherwise the change is reported only if the query agrees with it. Example:
        // lastState is 0 and onStopped passes stop=true; 1 differs from 0, the query returns
        // background so b is false, b differs from stop, lastState becomes 1 and the listener gets
        // false.
        if (-1 == lastState) {
            boolean b = !isInBackground(MobSDK.getContext());
            lastState = b ? 0 : 1;
            notifyListener(b);
        } else if ((stop ? 1 : 0) != lastState) {
            boolean b = !isInBackground(MobSDK.getContext());
            if (b != stop) {
                lastState = stop ? 1 : 0;
                notifyListener(b);
            }
        }
    }

    private void checkState() {
        // Only a check that finds the launch unrecorded sets the flag to 1, and that check marks
        // it recorded.
        if (LaunchState.isRecorded()) {
            foregroundFlag = 0;
        } else {
            foregroundFlag = 1;
            LaunchState.setRecorded(true);
        }
    }

    public void setListener(ForegroundListener listener) {
        this.listener = listener;
    }

    protected void notifyListener(boolean fg) {
        if (listener != null) {
            listener.onForegroundChanged(fg);
        }
    }

    public boolean isForeground() {
        if (-1 == foregroundFlag) {
            // The double check under the lock makes checkState, which writes the LaunchState
            // record, run at most once per instance even when threads race.
            synchronized (this) {
                if (-1 == foregroundFlag) {
                    checkState();
                }
            }
        }
        return 1 == foregroundFlag;
    }

    public int status;

    public int getStatus() {
        // The status goes from 0 to 1 (the launch was recorded here) or 2, and the next call moves
        // it to 3, where it stays. Any other value written to the public field is returned
        // unchanged. Example: isForeground true gives 1, then 3.
        if (status == 0) {
            status = isForeground() ? 1 : 2;
        } else if (1 == status || 2 == status) {
            status = 3;
        }
        return status;
    }

}
