// Stand-in for XUpdate's FileUtils (com.xuexiang.xupdate.utils): the public downloads folder.
package com.xuexiang.xupdate.utils;

import android.os.Environment;

public final class FileUtils {
    public static String getExtDownloadsPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
