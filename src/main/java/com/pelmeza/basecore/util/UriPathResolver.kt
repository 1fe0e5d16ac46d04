package com.pelmeza.basecore.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

/**
 * The file path of a picked or saved item's uri: a file uri's own path, a media item's stored path,
 * or else a copy of its content in the app's cache. Null when the content can not be read.
 */
class UriPathResolver {

    fun getRealPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme || uri.scheme == null) return uri.path
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        queryColumn(context, uri, MediaStore.MediaColumns.DATA)?.let { if (File(it).exists()) return it }
        val name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME)?.let { File(it).name }
            ?.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: "${System.currentTimeMillis()}"
        return try {
            val target = File(CacheDirUtils.getCacheDir(context), name)
            context.contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { input.copyTo(it) }
            } ?: return null
            target.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    fun resolve(context: Context, uri: Uri): String? = getRealPath(context, uri)

    fun getPath(context: Context, uri: Uri): String? = getRealPath(context, uri)

    private fun queryColumn(context: Context, uri: Uri, column: String): String? = try {
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(column)
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
        }
    } catch (e: Exception) {
        null
    }
}

/** The resolver that callers reach under these names is UriPathResolver. */
typealias UriUtils = UriPathResolver
typealias ContentUriResolver = UriPathResolver
