package com.pelmeza.basecore.util

import android.content.Context
import android.os.Build

/** The installed app's version. */
object AppInfoUtils {
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    @JvmStatic
    fun getVersionCode(context: Context): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    }

    @JvmStatic
    fun getAppVersion(context: Context): String = getVersionName(context)
}

/** The version that callers reach under this name is AppInfoUtils'. */
typealias AppUtils = AppInfoUtils
