// Stand-in for the share SDK (ShareSDK framework), which no served package provides; only what the app calls.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import java.util.HashMap;

/** A share target: takes a listener and shares the given params, telling the listener how it went. */
public abstract class Platform {
    protected PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public abstract void share(ShareParams sp);

    /** What to share, kept by key as the SDK keeps it. */
    public static class ShareParams {
        public final HashMap<String, Object> params = new HashMap<>();

        public void setShareType(int type) { params.put("shareType", type); }
        public void setImageData(Bitmap bitmap) { params.put("imageData", bitmap); }
        public void setTitle(String title) { params.put("title", title); }
        public void setText(String text) { params.put("text", text); }
        public void setImageUrl(String url) { params.put("imageUrl", url); }
        public void setUrl(String url) { params.put("url", url); }
        public void setWxUserName(String name) { params.put("wxUserName", name); }
        public void setWxPath(String path) { params.put("wxPath", path); }
        public void setWxMiniProgramType(int type) { params.put("wxMiniProgramType", type); }
    }
}
