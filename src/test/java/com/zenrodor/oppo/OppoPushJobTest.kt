/*
 * Push is initialised with the OPPO provider on a device that reads as OPPO, and the platform and
 * registration id stored in Settings are checked. The test then opens the OPPO receive page and
 * checks that it hands its extras on and closes.
 */
package com.zenrodor.oppo

import android.content.Intent
import com.belmemex.wnyg.zenrodor.ZenroDorMessageActivity
import com.belmemex.wnyg.zenrodor.ZenroDorReceiver
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import push.platform.core.PushCenter
import push.platform.core.PushHandler

/** OPPO push: on an OPPO phone the app registers with OPPO's push; a tapped OPPO notification opens the message page with its data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OppoPushJobTest {

    @Test
    fun registersAndATappedNotificationOpensTheMessagePage() {
        val app = RuntimeEnvironment.getApplication()
        // This is set before init, so the device already reads as OPPO when the providers are set
        // up.
        ShadowBuild.setManufacturer("OPPO")
        PushCenter.getInstance().init(app, PushHandler(ZenroDorReceiver()), OppoPushProvider())
        assertEquals("oppo", Settings.Account.appDevicePlatform)
        // The stored id is compared with the id the OPPO SDK reports rather than a fixed value.
        assertEquals(com.heytap.msp.push.HeytapPushManager.getRegisterID(), Settings.Account.appRegId)

        val page = Robolectric.buildActivity(OppoMessageReceiveActivity::class.java, Intent().putExtra("jumpType", "1")).setup().get()
        assertEquals(true, page.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ZenroDorMessageActivity::class.java.name, next.component!!.className)
        // The extras reach the message page as a JSON string under "body".
        assertEquals("""{"jumpType":"1"}""", next.getStringExtra("body"))
    }
}
