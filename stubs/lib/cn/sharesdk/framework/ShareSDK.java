// Stand-in for the share SDK (ShareSDK framework), which no served package provides; only what the app calls.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;

/** Hands out the share target of a name; null for a target the stand-in does not know. */
public class ShareSDK {
    public static Platform getPlatform(String name) {
        return Wechat.NAME.equals(name) ? new Wechat() : null;
    }
}
