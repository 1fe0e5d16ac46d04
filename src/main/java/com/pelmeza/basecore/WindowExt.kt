package com.pelmeza.basecore

import android.view.Window

/** The width and height in pixels of the screen the window shows on. */
fun Window.getHW(): IntArray {
    val metrics = context.resources.displayMetrics
    return intArrayOf(metrics.widthPixels, metrics.heightPixels)
}
