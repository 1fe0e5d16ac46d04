package com.pelmeza.basecore.ext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.pelmeza.basecore.util.CacheDirUtils
import java.io.File

/**
 * Plays the first video of the list in the device's video player: a web address as it is, a local file through
 * the app's file provider.
 */
fun previewVideo(activity: Activity, paths: List<String>) {
    val path = paths.firstOrNull() ?: return
    val uri = if (CacheDirUtils.isUrl(path)) Uri.parse(path)
    else FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(path))
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    } catch (e: ActivityNotFoundException) {
        // no player on the device
    }
}
