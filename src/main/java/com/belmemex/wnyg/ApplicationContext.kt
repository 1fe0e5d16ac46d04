package com.belmemex.wnyg

import android.content.Context
import com.pelmeza.basecore.BaseApplication

/**
 * The application context, for code that has none of its own (toasts, images, strings).
 */
object ApplicationContext {
    val instance: Context
        get() = BaseApplication.getContext()
}
