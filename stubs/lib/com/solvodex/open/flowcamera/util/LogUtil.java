// Stand-in for the FlowCamera library's LogUtil: debug lines to the platform log.
package com.solvodex.open.flowcamera.util;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "FlowCamera";

    private LogUtil() {
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
