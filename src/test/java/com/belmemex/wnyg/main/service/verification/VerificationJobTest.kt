package com.belmemex.wnyg.main.service.verification

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.belmemex.wnyg.R
import com.belmemex.wnyg.activityresult.ScanHelper
import com.google.gson.JsonObject
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The verification tab lists the orders; a row opens its detail; verifying it (the scan) reads back verified. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VerificationJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        Backend.useForApp(backend)
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "staff-1") })
    }

    @After
    fun tearDown() = backend.stop()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    private fun detail(intent: Intent): VerificationDetailActivity {
        val act = Robolectric.buildActivity(VerificationDetailActivity::class.java, intent).setup().get()
        idleUntil { act.mDataBind.customerName.text.isNotEmpty() && act.mDataBind.goodList.adapter?.itemCount == 1 }
        return act
    }

    @Test
    fun listOpensDetailAndVerifyReadsBack() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, VerificationHomeFragment()).commitNow()
        val list = host.supportFragmentManager.fragments[0].childFragmentManager.fragments
            .first().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.adapter?.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(host).nextStartedActivity
        val act = detail(opened)
        assertEquals("Li Hua 13900000002", act.mDataBind.customerName.text.toString())

        ScanHelper.handleScanIntent(act, act.supportFragmentManager,
            Intent().putExtra(ScanUtil.RESULT, HmsScan("https://x/?orderId=YX20261201001")))
        idleUntil { backend.received().any { it.path.endsWith("yx/order-verification") } }
        val again = detail(opened)
        idleUntil { again.mDataBind.verifyTimeText.text.isNotEmpty() }
        assertEquals(1, backend.received().count { it.path.endsWith("yx/order-verification") })
        assertEquals(false, again.mDataBind.verifyTimeText.text.isEmpty())
    }
}
