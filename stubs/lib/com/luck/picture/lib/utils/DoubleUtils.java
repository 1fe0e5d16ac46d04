// Stand-in for PictureSelector's DoubleUtils (com.luck.picture.lib.utils): guards against double taps.
package com.luck.picture.lib.utils;

import android.os.SystemClock;

public final class DoubleUtils {
    private static final long TIME = 600;
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        // A clock that went back (a restarted one) isn't a second tap.
        if (time >= lastClickTime && time - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
