package com.pelmeza.basecore.util.system

import android.os.Build

/** The Android version the device runs, as its release name ("10"). */
object SdkVersionUtils {
    @JvmStatic
    fun sdkVersion(): String = Build.VERSION.RELEASE
}
