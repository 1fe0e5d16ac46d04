package com.pelmeza.basecore

import android.app.Application
import android.content.Context
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.impl.application.ModuleManager

/**
 * Base of the app's Application: keeps the application context for the code that has no other
 * (settings, caches, request bodies), and starts the component router with the routes and
 * application parts of every module.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        Component.init(this)
        ModuleManager.getInstance().registerArr(
            "base", "router", "main", "ticket", "quality", "quality_internal",
            "camera", "attendance", "uikit", "easyPhotos", "fee_called", "engineering"
        )
    }

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun getContext(): Context = context

        @JvmStatic
        fun getAppContext(): Context = context
    }
}
