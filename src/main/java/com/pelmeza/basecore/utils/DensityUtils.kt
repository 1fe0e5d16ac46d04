package com.pelmeza.basecore.utils

import android.content.res.Resources

/** Sizes in pixels of the device's screen. */
object DensityUtils {

    @JvmStatic
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
