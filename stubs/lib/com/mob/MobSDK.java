// Stand-in for the share SDK (MobSDK tools), which no served package provides; only what cn.sharesdk.loopshare calls.
package com.mob;

import android.content.Context;

/** The application the SDK works in: the process's current application. */
public class MobSDK {
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
