package com.pelmeza.basecore.utils

import android.app.Activity
import com.pelmeza.basecore.util.SystemBarUtils

/** Full screen on and off for a video page. */
object ScreenUtils {
    @JvmStatic fun fullScreen(activity: Activity, full: Boolean) = SystemBarUtils.setImmersiveMode(activity, full)
    @JvmStatic fun enterFullScreen(activity: Activity, full: Boolean) = fullScreen(activity, full)
    @JvmStatic fun exitFullScreen(activity: Activity) = fullScreen(activity, false)
}
