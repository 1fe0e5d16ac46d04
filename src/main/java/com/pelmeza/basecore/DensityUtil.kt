package com.pelmeza.basecore

import android.content.Context
import android.view.Window

/**
 * Converts density-independent sizes to pixels of the screen.
 */
object DensityUtil {

    /** The screen size of [window]: width and height in pixels. */
    @JvmStatic
    fun getWidthAndHeight(window: Window): IntArray = getScreenSize(window)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenSize(window: Window): IntArray = getWindowSize(window)

    /** Width and height in pixels of the display the window shows on. */
    @JvmStatic
    fun getWindowSize(window: Window): IntArray =
        window.context.resources.displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }
}
