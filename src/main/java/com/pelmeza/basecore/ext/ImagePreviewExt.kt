package com.pelmeza.basecore.ext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.pelmeza.basecore.util.CacheDirUtils
import java.io.File

/**
 * Shows the picture at position of the list in the device's picture viewer: a web address as it is,
 * a local file through the app's file provider.
 */
object ImagePreviewExt {
    @JvmStatic
    fun previewImages(activity: Activity, urls: List<String?>, position: Int) {
        val url = urls.getOrNull(position)?.takeIf { it.isNotEmpty() } ?: return
        val uri = if (CacheDirUtils.isUrl(url) || url.startsWith("content://")) {
            Uri.parse(url)
        } else {
            FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(url))
        }
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no viewer on the device
        }
    }
}

@JvmName("previewImagesOf")
fun previewImages(activity: Activity, urls: List<String?>, position: Int) = ImagePreviewExt.previewImages(activity, urls, position)
fun Activity.previewImages(urls: List<String?>, position: Int) = ImagePreviewExt.previewImages(this, urls, position)
fun Activity.preview(urls: List<String?>, position: Int) = ImagePreviewExt.previewImages(this, urls, position)
fun android.content.Context.previewPictures(urls: List<String?>?, position: Int) {
    if (this is Activity && urls != null) ImagePreviewExt.previewImages(this, urls, position)
}
