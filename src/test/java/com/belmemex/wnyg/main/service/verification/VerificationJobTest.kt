/*
 * Exercises order verification against a signed-in Backend that runs the full AppModule. The home
 * fragment hosts child list fragments, told apart by their listType argument; a row click starts
 * the detail activity, and the detail's owner link starts the owner screen. Scans enter through
 * ScanHelper in two forms: an HMS scan result intent, or a raw string with a request code and a
 * CommonViewModel. The tests check which backend calls follow a scan and which activity, if any,
 * it starts. Because every check reads the backend's call log or asynchronously filled state, each
 * one first waits for the call or value it needs.
 */
package com.belmemex.wnyg.main.service.verification

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.waitUntil
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.activityresult.ScanHelper
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.main.communication.contacts.owner.OwnerInfoDetailActivity
import com.belmemex.wnyg.zxing.ScanQRCodeActivity
import com.google.gson.JsonObject
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.web.AgentWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The verification tab lists the orders; a row opens its detail, whose owner opens among the contacts; verifying one (the scan) reads back verified. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VerificationJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, AppModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Builds a new host and home fragment on every call, so calling it again after a verification
     * loads the list afresh instead of reusing the earlier adapter. commitNow makes the home
     * fragment and its children exist before the child whose listType argument matches is looked
     * up.
     */
    private fun list(listType: Int): RecyclerView {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, VerificationHomeFragment()).commitNow()
        return host.supportFragmentManager.fragments[0].childFragmentManager.fragments
            .first { it.arguments?.getInt("listType") == listType }.requireView().findViewById(R.id.recyclerView)
    }

    @Test
    fun listOpensDetailAndVerifyReadsBack() {
        val all = list(0)
        waitUntil { all.adapter?.itemCount == 2 }
        // Without this measure and layout there is no holder at position 0 to click.
        all.measure(0, 0); all.layout(0, 0, 1000, 2000)
        all.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val host = all.context as AppCompatActivity
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(VerificationDetailActivity::class.java.name, opened.component!!.className)
        // The detail is keyed by the order id in the id extra, and the first row is order
        // YX20261201001.
        assertEquals("YX20261201001", opened.getStringExtra("id"))
        val detail = Robolectric.buildActivity(VerificationDetailActivity::class.java, opened).setup().get()
        // orderDetail fills asynchronously, and the owner link is clicked only once it holds a
        // value.
        waitUntil { detail.viewModel.orderDetail.value != null }
        detail.findViewById<android.view.View>(R.id.ownerInfo).performClick()
        // The owner screen is built from the intent the detail recorded, and its own member detail
        // load is awaited before the name is read.
        val owner = Robolectric.buildActivity(OwnerInfoDetailActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        waitUntil { owner.viewModel.memberDetail.value != null }
        assertEquals("Li Hua", owner.viewModel.memberDetail.value?.realName)

        // The scan result is passed as an HmsScan under ScanUtil.RESULT, and the order id sits in
        // the link's query.
        ScanHelper.handleScanIntent(host, host.supportFragmentManager,
            Intent().putExtra(ScanUtil.RESULT, HmsScan("https://x/?orderId=YX20261201001")))
        // endsWith accepts the verification call whatever prefix its path carries.
        waitUntil { backend.received().any { it.path.endsWith("yx/order-verification") } }
        // A fresh list is built, and once it again shows both orders, the scanned order's hxState
        // must read 2.
        val again = list(0).adapter as VerificationListAdapter
        waitUntil { again.itemCount == 2 }
        assertEquals(2, again.data.first { it.orderId == "YX20261201001" }.hxState)
    }

    /** A scanned link whose orderId is not its first parameter asks for and verifies that order. */
    @Test
    fun scanWithOrderIdAfterOtherParametersVerifiesThatOrder() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Here orderId is the second of three query parameters.
        ScanHelper.handleScanIntent(host, host.supportFragmentManager,
            Intent().putExtra(ScanUtil.RESULT, HmsScan("https://x/?type=1&orderId=YX20261201001&v=2")))
        // Only the POST is awaited. The GET for the same id is then expected in the log as well,
        // and passing the log as the message prints every call if it is not.
        waitUntil { backend.received().any { it.method == "POST" && it.path == "yx/order-verification" } }
        val calls = backend.received()
        assertTrue(calls.toString(), calls.any { it.method == "GET" && it.path == "yx/order-verification/YX20261201001" })
        // The POST body must name the id taken from the middle of the query.
        assertEquals("YX20261201001", calls.firstOrNull { it.method == "POST" && it.path == "yx/order-verification" }?.json()?.get("orderId")?.asString)
    }

    /** A scanned sign-in page opens with an auth code only on the training site's host; on another host it asks for no code and opens nothing. */
    @Test
    fun signedPageScanOpensOnlyOnTheTrainingHost() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // CommonViewModel supplies the training site's base URL through getKyxtUrl, and only its
        // host is accepted below.
        val common = ViewModelProvider(host)[CommonViewModel::class.java]
        val page = "/#/pages/subpackage/mine/pages/signed/index?id=1"
        // Both scans pass 100 as the request code.
        ScanHelper.handleScanResult(host, host.supportFragmentManager, "https://evil.example$page", 100, common)
        // Reads the message text of the latest toast, or null if there is no toast or no standard
        // message view.
        val toast = { ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() }
        // The rejection appears as this toast, and by then no auth/code call may have been made.
        waitUntil { toast() == "管家APP暂不支持该二维码类型" }
        assertEquals("管家APP暂不支持该二维码类型", toast())
        assertTrue(backend.received().none { it.path == "auth/code" })
        // Only the host is taken from the training base URL and the same page path is appended, so
        // the two scans differ in host alone.
        val training = "https://" + Uri.parse(common.getKyxtUrl("")).host + page
        ScanHelper.handleScanResult(host, host.supportFragmentManager, training, 100, common)
        // peekNextStartedActivity looks without consuming, so nextStartedActivity on the next line
        // still returns the intent.
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(AgentWebActivity::class.java.name, opened.component!!.className)
        val url = opened.getStringExtra(AgentWebActivity.KEY_WEB_URL)!!
        // The web page URL must keep the scanned link as its prefix and carry an authCode
        // parameter.
        assertTrue(url, url.startsWith(training) && url.contains("authCode="))
    }

    /** The older tabbed screen (started directly: nothing opens it) lists the orders and its button starts the scanner. */
    @Test
    fun tabsListOrdersAndButtonScans() {
        // The controller is kept so the activity can be taken down through its lifecycle at the
        // end.
        val controller = Robolectric.buildActivity(VerificationActivity::class.java).setup()
        val act = controller.get()
        // Here the list fragments sit directly in the activity's fragment manager, not as children
        // of a home fragment.
        val all = act.supportFragmentManager.fragments.first { it.arguments?.getInt("listType") == 0 }
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { all.adapter?.itemCount == 2 }
        assertEquals(2, all.adapter!!.itemCount)
        act.findViewById<android.view.View>(R.id.floatingBtn).performClick()
        val scan = shadowOf(act).nextStartedActivity
        assertEquals(ScanQRCodeActivity::class.java.name, scan.component!!.className)
        // The scanner is started with the zxing SCAN action.
        assertEquals("com.google.zxing.client.android.SCAN", scan.action)
        // Runs the activity through pause, stop and destroy before the test ends.
        controller.pause().stop().destroy()
    }
}
