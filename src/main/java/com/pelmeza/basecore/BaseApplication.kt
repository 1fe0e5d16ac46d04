package com.pelmeza.basecore

import android.app.Application
import android.content.Context

/**
 * Base of the app's Application: keeps the application context for the code that has no other
 * (settings, caches, request bodies).
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun getContext(): Context = context
    }
}
