// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib.config): mime checks on paths and types.
package com.luck.picture.lib.config;

import android.text.TextUtils;

import java.util.Locale;

public final class PictureMimeType {

    private static String lower(String path) {
        return path == null ? "" : path.toLowerCase(Locale.ROOT);
    }

    public static boolean isUrlHasImage(String path) {
        String p = lower(path);
        return p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".png") || p.endsWith(".gif")
                || p.endsWith(".webp") || p.endsWith(".bmp") || p.endsWith(".heic");
    }

    public static boolean isUrlHasGif(String path) {
        return lower(path).endsWith(".gif");
    }

    public static boolean isUrlHasVideo(String path) {
        String p = lower(path);
        return p.endsWith(".mp4") || p.endsWith(".3gp") || p.endsWith(".mov") || p.endsWith(".avi") || p.endsWith(".mkv");
    }

    public static boolean isHasHttp(String path) {
        String p = lower(path);
        return p.startsWith("http") || p.startsWith("https");
    }

    public static boolean isContent(String path) {
        return !TextUtils.isEmpty(path) && path.startsWith("content://");
    }

    public static boolean isHasVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static String getMimeTypeFromPath(String path) {
        if (isUrlHasVideo(path)) return "video/mp4";
        if (isUrlHasGif(path)) return "image/gif";
        if (lower(path).endsWith(".png")) return "image/png";
        return "image/jpeg";
    }
}
