// Stand-in for the share SDK (WeChat platform), which no served package provides; only what the app calls.
package cn.sharesdk.wechat.friends;

import android.os.Handler;
import android.os.Looper;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

/** WeChat friends. Nothing leaves the machine: with no WeChat client here, a share fails later on the main thread. */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public void share(ShareParams sp) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, 9, new WechatClientNotExistException());
        });
    }
}
