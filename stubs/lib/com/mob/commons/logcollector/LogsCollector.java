// Stand-in for the share SDK (MobSDK tools), which no served package provides; only what cn.sharesdk.loopshare calls.
package com.mob.commons.logcollector;

/** Names the SDK whose log lines a logger collects. */
public abstract class LogsCollector {
    protected abstract String getSDKTag();

    protected abstract int getSDKVersion();
}
