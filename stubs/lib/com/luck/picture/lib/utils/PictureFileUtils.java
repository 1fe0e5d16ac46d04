// Stand-in for PictureSelector's PictureFileUtils (com.luck.picture.lib.utils): quiet close of streams.
package com.luck.picture.lib.utils;

import java.io.Closeable;

public final class PictureFileUtils {
    public static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
