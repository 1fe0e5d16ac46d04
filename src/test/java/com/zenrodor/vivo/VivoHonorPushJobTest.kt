package com.zenrodor.vivo

import android.content.Intent
import android.net.Uri
import com.belmemex.wnyg.zenrodor.ZenroDorMessageActivity
import com.belmemex.wnyg.zenrodor.ZenroDorReceiver
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.taltatix.honor.HonorMessageReceiveActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import push.platform.core.PushCenter
import push.platform.core.PushHandler

/** vivo and Honor push: vivo's registration id is stored; a tapped vivo notification (the SDK's broadcast to the declared receiver) and a tapped Honor notification (its page's link) open the message page with their payload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VivoHonorPushJobTest {

    @Test
    fun tappedNotificationsOpenTheMessagePage() {
        val app = RuntimeEnvironment.getApplication()
        PushCenter.getInstance().init(app, PushHandler(ZenroDorReceiver()))
        val payload = """{"jumpType":"1","jumpParam":"{\"dataId\":\"T1\"}"}"""
        val vivo = Intent("com.vivo.pushclient.action.RECEIVE").setPackage(app.packageName)
        val receiver = app.packageManager.queryBroadcastReceivers(vivo, 0).single().activityInfo.name
        assertEquals(PushMessageReceiverImpl::class.java.name, receiver)
        // the system makes a receiver for each broadcast, once the app (and its push) has started
        PushMessageReceiverImpl().onReceive(app, Intent(vivo).putExtra("regId", "vivo-reg-1"))
        PushMessageReceiverImpl().onReceive(app, Intent(vivo).putExtra("title", "New work order").putExtra("skipContent", payload))
        assertEquals("vivo", Settings.Account.appDevicePlatform)
        assertEquals("vivo-reg-1", Settings.Account.appRegId)
        val fromVivo = shadowOf(app).nextStartedActivity
        assertEquals(ZenroDorMessageActivity::class.java.name, fromVivo.component!!.className)
        assertEquals(payload, fromVivo.getStringExtra("body"))

        val link = Uri.parse("wnyg://honor/message?title=New&payload=" + Uri.encode(payload))
        val page = Robolectric.buildActivity(HonorMessageReceiveActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        assertEquals(true, page.isFinishing)
        assertEquals(payload, shadowOf(app).nextStartedActivity.getStringExtra("body"))
    }
}
