package com.pelmeza.basecore.util

import android.content.Context

/** Empties the app's cache folder, then runs the callback if one is given. */
object CacheCleaner {
    @JvmStatic
    fun clearAll(context: Context, callback: (() -> Unit)?) {
        CacheDirUtils.deleteFolderFile(CacheDirUtils.getAppCacheDir(context).absolutePath, false)
        callback?.invoke()
    }
}
