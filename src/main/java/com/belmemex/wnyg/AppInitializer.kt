package com.belmemex.wnyg

import android.app.Application
import com.pelmeza.basecore.util.ForegroundTracker
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.impl.application.ModuleManager
import com.belmemex.attendance.di.attendanceModule
import com.taltatix.baseui.di.BaseUiModule
import com.taltatix.quality.dao.QualityV2TaskAddressItemDao
import com.taltatix.quality.dao.QualityV2TaskAddressPointItemDao
import com.taltatix.quality.dao.QualityV2TaskItemDao
import com.taltatix.quality.provider.ProviderHolder
import com.taltatix.quality.provider.ServiceProvider
import com.taltatix.quality_internal.config.InitInterfaceHolder
import com.taltatix.quality_internal.config.QualityInitInterface
import com.taltatix.quality_internal.dao.QualityInternalTaskFormDao
import com.taltatix.quality_internal.di.qualityInternalModule
import com.taltatix.ticket.di.appModule
import com.belmemex.wnyg.db.room
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.di.AppModules
import com.belmemex.wnyg.module.AppUpdater
import com.belmemex.wnyg.zenrodor.ZenroDorNotifications
import com.belmemex.wnyg.zenrodor.ZenroDorReceiver
import com.taltatix.honor.HonorPushProvider
import com.zenrodor.oppo.OppoPushProvider
import push.platform.core.PushCenter
import push.platform.core.PushHandler
import com.taltatix.camera.koin.viewModelModule as cameraModule
import com.taltatix.quality.di.viewModelModule as qualityModule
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
            "main", "base", "router", "ticket", "quality", "quality_internal", "attendance", "camera", "uikit", "fee_called", "engineering"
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
            modules(AppModules.module + listOf(
                AppModule, BaseUiModule, appModule, qualityModule, qualityInternalModule, attendanceModule, cameraModule
            ))
        }
        // The quality modules read their DAOs from the app's database through these holders.
        ProviderHolder.init(object : ServiceProvider {
            override val storage: QualityV2TaskItemDao get() = room.qualityV2TaskItemDao()
            override val config: QualityV2TaskAddressItemDao get() = room.qualityV2TaskAddressItemDao()
            override val router: QualityV2TaskAddressPointItemDao get() = room.qualityV2TaskAddressPointItemDao()
        })
        InitInterfaceHolder.setInitInterface(object : QualityInitInterface {
            override fun getDelegate(): QualityInternalTaskFormDao = room.qualityInternalTaskFormDao()
        })
        // Push: the notification channels, then the first vendor's push the phone supports.
        ZenroDorNotifications.createNotificationChannels(app)
        PushCenter.getInstance().init(app, PushHandler(ZenroDorReceiver()), HonorPushProvider(), OppoPushProvider())
        // The app's update: the apk downloader and the version parser.
        AppUpdater().setup(app)
    }
}
