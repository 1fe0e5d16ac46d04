package com.belmemex.wnyg

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * The running Application, for code that has no Context of its own (the database, toasts, images).
 */
object ApplicationContext {
    val instance: Application
        get() = Utils.getApp()
}
