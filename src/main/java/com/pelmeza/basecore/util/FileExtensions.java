/*
 * Small path and media helpers: one reads the text after the last dot of a name, one does a
 * substring test against a fixed list of video suffixes, and one decodes a frame from a local or
 * remote video with MediaMetadataRetriever on a new thread and posts it to an ImageView through
 * its Activity.
 */
package com.pelmeza.basecore.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.ImageView;

import java.util.HashMap;

public class FileExtensions {

    /**
     * Returns an empty string for null, empty, dot-less or dot-ending names. For example,
     * "a.tar.gz" gives "gz" and "file." gives "".
     */
    public static String getFileExtension(String fileName) {
        String ext = "";
        if (fileName != null && fileName.length() > 0) {
            int i = fileName.lastIndexOf('.');
            if (i > -1 && i < fileName.length() - 1) {
                ext = fileName.substring(i + 1);
            }
        }
        return ext;
    }

    public static boolean isVideoFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // This matches anywhere in the path, not only at the end, and is case-sensitive. So
        // "/x.mp4/y" matches but "clip.MP4" does not.
        return path.contains(".3gp")
                || path.contains(".mpg")
                || path.contains(".mpeg")
                || path.contains(".mpe")
                || path.contains(".mp4")
                || path.contains(".avi");
    }

    public static void loadVideoThumbnail(String url, ImageView imageView) {
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // 根据视频路径获取缩略图，视频路径可以是本地路径也可以是网络路径
                retriever.setDataSource(url, new HashMap());
                Bitmap bitmap = retriever.getFrameAtTime();
                if (bitmap != null) {
                    // The bitmap is only posted when the view's context is an Activity. For any
                    // other context the decoded frame is dropped without notice.
                    if (imageView.getContext() instanceof Activity) {
                        ((Activity) imageView.getContext()).runOnUiThread(() -> {
                            imageView.setImageBitmap(bitmap);
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // Release sits in finally so the retriever is freed on success and on failure
                    // alike.
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

}
