package com.pelmeza.basecore.utils

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** A colour of the app's resources. */
object ColorUtils {
    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}

/** The colour look-up that callers reach under these names is ColorUtils'. */
typealias ResColorUtils = ColorUtils
