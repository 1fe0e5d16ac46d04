/*
 * Feeds PushMessage objects from the honor platform through
 * ZenroDorNotifications.buildNotification and ZenroDorReceiver, then inspects what comes out. The
 * checks cover the notification's channel and title, the intent saved in its content
 * PendingIntent, and the service the receiver starts. The channel follows the payload's jumpType,
 * and a payload without one gives null. The click leads to ZenroDorMessageActivity, which passes
 * the raw payload on to the splash screen and finishes.
 */
package com.belmemex.wnyg.zenrodor

import android.app.Activity
import android.app.Notification
import com.belmemex.wnyg.AppInitializer
import com.belmemex.wnyg.upush.service.PushRingtonePlayingService
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.util.ForegroundTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import push.platform.core.PushMessage

/** A pushed work-order payload becomes a notification whose click opens the message page, which routes the payload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PushNotificationTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun message(payload: String) = PushMessage().apply {
        platform = "honor"
        title = "New work order"
        description = "Water leak in 101"
        this.payload = payload
    }

    @Test
    fun clickedNotificationHandsThePayloadToTheLauncherBeforeSignIn() {
        // An empty token puts the click in the signed-out case.
        Settings.Account.token = ""
        val payload = """{"jumpType":"1","jumpParam":"{\"dataId\":\"T1\"}"}"""
        val notification = ZenroDorNotifications.buildNotification(app, message(payload))!!
        // jumpType 1 selects the first custom high channel.
        assertEquals("high_custom_1", notification.channelId)
        assertEquals("New work order", notification.extras.getString(Notification.EXTRA_TITLE))

        // savedIntent is the intent wrapped by the content PendingIntent, so the click can be
        // replayed without a notification system.
        val click = shadowOf(notification.contentIntent).savedIntent
        val page = Robolectric.buildActivity(ZenroDorMessageActivity::class.java, click).setup().get()

        val next = shadowOf(page).nextStartedActivity
        assertEquals("com.belmemex.wnyg.login.view.SplashActivity", next.component!!.className)
        // The payload goes on unparsed under key_notification_extra.
        assertEquals(payload, next.getStringExtra("key_notification_extra"))
        assertEquals(true, page.isFinishing)
    }

    @Test
    fun channelFollowsTheJumpTypeAndAPayloadWithoutOneMakesNoNotification() {
        // jumpType 6 gives the second custom channel and 14 the system one.
        assertEquals("high_custom_2", ZenroDorNotifications.buildNotification(app, message("""{"jumpType":"6"}"""))!!.channelId)
        assertEquals("high_system", ZenroDorNotifications.buildNotification(app, message("""{"jumpType":"14"}"""))!!.channelId)
        // A JSON payload without jumpType gives no notification, and neither does an empty
        // payload.
        assertNull(ZenroDorNotifications.buildNotification(app, message("""{"title":"x"}""")))
        assertNull(ZenroDorNotifications.buildNotification(app, message("")))
    }

    @Test
    fun aPushWhileTheAppIsInFrontPlaysItsRingtone() {
        // One tracker per process, installed on the first app: this test's app is new, so it is installed afresh on it.
        ForegroundTracker::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // reloadConfigs then installs the tracker on this app, and the activity set up next puts
        // the app in front.
        AppInitializer.reloadConfigs(app)
        Robolectric.buildActivity(Activity::class.java).setup()
        shadowOf(app).clearStartedServices() // the start-up's own services

        ZenroDorReceiver().onMessageReceived(app, message("""{"jumpType":"2","jumpParam":"{\"dataId\":\"T2\"}"}"""))
        val ringtone = shadowOf(app).nextStartedService
        assertEquals(PushRingtonePlayingService::class.java.name, ringtone?.component?.className)
        // jumpType 2 selects the ticket_to_handle raw resource, passed to the service as an
        // android.resource URI under key_id.
        assertEquals("android.resource://${app.packageName}/raw/ticket_to_handle", ringtone!!.getStringExtra("key_id"))
    }
}
