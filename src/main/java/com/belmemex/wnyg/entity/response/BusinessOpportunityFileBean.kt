/*
 * Holds one attached file's metadata and derives from it a two-decimal size string and a file
 * location inside the app's file cache directory.
 */
package com.belmemex.wnyg.entity.response

import android.content.Context
import com.pelmeza.basecore.utils.MediaUtils
import java.io.File
import java.util.Locale

class BusinessOpportunityFileBean(
    val createdAt: String?,
    val createdBy: String?,
    val createdName: String?,
    val fileId: String?,
    val fileName: String?,
    val fileSize: Double?,
    val fileType: String?,
    val fileUrl: String?,
    val remark: String?
) {

    private fun toMBSize(size: Double): String {
        // Divides by 1048576 and formats with Locale.US so the decimal separator is always a dot,
        // e.g. 1572864.0 becomes "1.50"; fileSizeShow passes 0.0 for a null size, giving "0.00".
        val mb = size / (1024 * 1024)
        return String.format(Locale.US, "%.2f", mb)
    }

    //文件mb大小
    fun fileSizeShow(): String {
        return toMBSize(fileSize ?: 0.0)
    }

    // 本地缓存
    fun getLocalCacheFile(context: Context): File {
        return File(MediaUtils.getFileCacheDir(context), MediaUtils.getFileNameFromUrl(fileUrl))
    }
}
