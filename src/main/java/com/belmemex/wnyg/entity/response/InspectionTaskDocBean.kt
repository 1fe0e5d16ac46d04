/*
 * Task document with a remote URL and a mutable isDownloading flag that starts false.
 */
package com.belmemex.wnyg.entity.response

import android.content.Context
import com.pelmeza.basecore.utils.MediaUtils
import java.io.File

class InspectionTaskDocBean(
    val fileName: String,
    val fileUrl: String
) {
    var isDownloading = false
    /**
     * Builds a File under MediaUtils.getFileCacheDir, named by
     * MediaUtils.getFileNameFromUrl(fileUrl); it only forms the path and neither creates nor
     * downloads the file.
     */
    fun getLocalCacheFile(context: Context): File {
        val cachePath = MediaUtils.getFileCacheDir(context)
        return File(cachePath, MediaUtils.getFileNameFromUrl(fileUrl))
    }
}
