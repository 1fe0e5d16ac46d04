/*
 * Hands saved files to MediaScannerConnection by absolute path so the media provider indexes them.
 * It passes the application context, no MIME types and no completion callback.
 */
package com.pelmeza.basecore.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class MediaScanner {

    public static void scanFiles(Context context, File... saveFile) {
        for(File f : saveFile) {
            scanPaths(context, f.getAbsolutePath());
        }
    }

    public static void scanPaths(Context context, String... files) {
        MediaScannerConnection.scanFile(
                context.getApplicationContext(),
                files,
                null,
                null);
    }

}
