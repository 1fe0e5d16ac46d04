// Stand-in for PictureSelector's OnVideoThumbnailEventListener (com.luck.picture.lib.interfaces): makes a video's thumbnail.
package com.luck.picture.lib.interfaces;

import android.content.Context;

public interface OnVideoThumbnailEventListener {
    void onVideoThumbnail(Context context, String videoPath, OnKeyValueResultCallbackListener call);
}
