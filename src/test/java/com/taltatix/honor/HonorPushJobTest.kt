/*
 * Boots the app as its initializer does and gives it an account token. It then hands a data
 * payload to the Honor message service through Robolectric's service controller. Finally it checks
 * the one posted notification: its channel, that channel's name, and that its content intent opens
 * the message activity, which is finishing right after setup. Koin is stopped before initApp and
 * again at the end, since this class has no tearDown.
 */
package com.taltatix.honor

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.belmemex.wnyg.AppInitializer
import com.belmemex.wnyg.zenrodor.ZenroDorMessageActivity
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Honor push: a data message handed in by Honor's service, once the app has started its push, shows a notification whose opening opens the message page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HonorPushJobTest {

    @Test
    fun aDataMessageShowsANotificationThatOpensTheMessagePage() {
        val app = RuntimeEnvironment.getApplication()
        stopKoin()
        AppInitializer.initApp(app)
        Settings.Account.token = "t"
        // jumpParam is itself a JSON string nested inside the payload, hence its escaped quotes.
        val payload = """{"jumpType":"14","jumpParam":"{\"dataId\":\"B1\"}"}"""
        Robolectric.buildService(MyHonorHmsMessageService::class.java, Intent().putExtra("data", payload)).create().startCommand(0, 1)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("high_system", notification.channelId)
        assertEquals("工单动态提醒", manager.getNotificationChannel("high_system").name)

        // savedIntent is the Intent wrapped by the notification's PendingIntent, read back through
        // its shadow.
        val click = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ZenroDorMessageActivity::class.java.name, click.component!!.className)
        val page = Robolectric.buildActivity(ZenroDorMessageActivity::class.java, click).setup().get()
        assertEquals(true, page.isFinishing)
        stopKoin()
    }
}
