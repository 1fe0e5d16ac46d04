package com.pelmeza.basecore

import android.content.Context
import android.view.Window

/**
 * Converts density-independent sizes to pixels of the screen.
 */
object DensityUtil {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Width and height in pixels of the display the window shows on. */
    @JvmStatic
    fun getScreenSize(window: Window): IntArray =
        window.context.resources.displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }
}
