package com.pelmeza.basecore

import android.content.Context

/**
 * Converts density-independent sizes to pixels of the screen.
 */
object DensityUtil {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
