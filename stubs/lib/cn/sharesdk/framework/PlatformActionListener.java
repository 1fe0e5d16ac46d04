// Stand-in for the share SDK (ShareSDK framework), which no served package provides; only what the app calls.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Told whether a share completed or failed. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);
}
