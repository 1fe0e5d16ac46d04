package com.belmemex.wnyg

import android.app.Application
import com.pelmeza.basecore.util.ForegroundTracker
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.impl.application.ModuleManager
import com.belmemex.wnyg.di.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * Start-up of the app. reloadConfigs runs on every launch; initApp only once the user has agreed to
 * the terms (from MyApplication on later launches, from the splash on the first).
 */
object AppInitializer {

    @Volatile
    private var foreground = false

    fun isForeground(): Boolean = foreground

    fun reloadConfigs(app: Application) {
        // The router forwards to login from any response that ends the session, so it is ready before
        // the agreement too.
        Component.init(app)
        ModuleManager.getInstance().registerArr(
            "main", "base", "router", "ticket", "quality", "quality_internal", "attendance", "camera", "uikit"
        )
        ForegroundTracker.install(app).addListener(object : ForegroundTracker.ForegroundListener {
            override fun onForeground() {
                foreground = true
            }

            override fun onBackground() {
                foreground = false
            }
        })
    }

    fun initApp(app: Application) {
        if (GlobalContext.getOrNull() != null) return
        startKoin {
            androidContext(app)
            modules(AppModules.module)
        }
    }
}
