package com.belmemex.wnyg.extension

import android.content.Context
import android.widget.ImageView

/**
 * Loads any image with the default placeholder and fallback of loadAnyImage.
 */
fun loadAnyImageDefault(context: Context, url: Any?, imageView: ImageView) {
    loadAnyImage(context, url, imageView)
}
