// Stand-in for the share SDK (MobSDK tools), which no served package provides; only what cn.sharesdk.loopshare calls.
package com.mob.tools.log;

import android.util.Log;

import com.mob.commons.logcollector.LogsCollector;

import java.util.HashMap;
import java.util.Map;

/** A logger per SDK tag, writing to the device log. */
public class NLog {
    private static final Map<String, NLog> loggers = new HashMap<>();
    private String tag = "NLog";

    protected NLog() {
    }

    protected void setCollector(String sdkTag, LogsCollector collector) {
        tag = sdkTag;
        synchronized (loggers) {
            loggers.put(sdkTag, this);
        }
    }

    public static NLog getInstanceForSDK(String sdkTag, boolean createIfMissing) {
        synchronized (loggers) {
            NLog log = loggers.get(sdkTag);
            if (log == null && createIfMissing) {
                log = new NLog();
                log.tag = sdkTag;
                loggers.put(sdkTag, log);
            }
            return log;
        }
    }

    public int d(Throwable t) {
        return Log.d(tag, Log.getStackTraceString(t));
    }
}
