/*
 * Serializable guide file entry that maps its URL to a local cache file and keeps its download
 * state in a mutable flag.
 */
package com.taltatix.quality_internal.entity.response

import android.content.Context
import com.pelmeza.basecore.util.CacheDirUtils
import java.io.File
import java.io.Serializable

class QualityInternalGuideFileBean(
        val fileName: String?,
        val fileType: String?,
        val fileUrl: String?,
        val mediaType: String?,
) : Serializable {
    var isDownloading: Boolean = false

    fun getLocalCacheFile(context: Context): File {
        // The file name is derived from fileUrl through CacheDirUtils and joined onto the cache
        // directory that CacheDirUtils reports for context.
        return CacheDirUtils.getCacheFileName(CacheDirUtils.encodeUrl(fileUrl)).let {
            File(CacheDirUtils.getCacheDir(context), it)
        }

    }
}
