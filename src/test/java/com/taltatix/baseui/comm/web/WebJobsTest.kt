/*
 * Drives the app's web screens under Robolectric, where shadowed WebViews record the loaded URL,
 * headers, HTML and JavaScript interfaces instead of rendering. Each test starts a screen from a
 * bare FragmentActivity caller, builds it through next from the caller's next started intent, and
 * finds its WebView with webOf. Bridge calls go through the AgentWebInterface registered under the
 * name android. After each call the main looper is idled, and the resulting script load or finish
 * is then read from the shadows. setUp loads the base UI, attendance and message Koin modules the
 * screens use.
 */
package com.taltatix.baseui.comm.web

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.BusinessLocationPoiBean
import com.taltatix.baseui.di.BaseUiModule
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.attendance.di.attendanceModule
import com.belmemex.attendance.feature.face.AttendanceFaceInfoManageActivity
import com.belmemex.wnyg.main.home.message.MessageListActivity
import com.belmemex.wnyg.main.home.message.MessageListViewModel
import com.belmemex.wnyg.main.home.viewmodel.MessageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web screens: a page of this machine loaded with the token and its JavaScript bridge handing a location back, the full-screen page, a message's rich text, and the face page's bridge in its AppCompat host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WebJobsTest {

    private lateinit var backend: Backend
    /**
     * A bare host whose started-activity queue captures every screen the tests launch.
     */
    private lateinit var caller: FragmentActivity

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, BaseUiModule, attendanceModule, module { viewModel { MessageViewModel() }; viewModel { MessageListViewModel() } })
        Settings.Account.staffName = "Li Wei"
        caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Depth-first search that returns the first WebView under v, or null when the tree holds none.
     */
    private fun webOf(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webOf(v.getChildAt(it)) }
        else -> null
    }

    /**
     * Takes (and removes) the caller's next started intent, so each call consumes one launch in
     * order.
     */
    private fun <T : Activity> next(type: Class<T>): T = Robolectric.buildActivity(type, shadowOf(caller).nextStartedActivity).setup().get()

    @Test
    fun pageOfThisMachineLoadsWithTheTokenAndTheBridgeHandsBackALocation() {
        val url = backend.url() + "pages/notice.html"
        AgentWebActivity.goAgentWebActivity(caller, url, "Notice", true)
        val act = next(AgentWebActivity::class.java)
        val web = webOf(act.window.decorView)!!
        // The shadow records the load instead of fetching it: the page at the backend's own
        // address is loaded with the account token in the kcloud-token header.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals(Settings.Account.token, shadowOf(web).lastAdditionalHttpHeaders["kcloud-token"])
        (shadowOf(web).getJavascriptInterface("android") as AgentWebInterface).callAndroid("locationInfo", """{"longitude":121.47,"latitude":31.23}""")
        // The locationInfo call finishes the screen with the coordinates; idling lets what the
        // call posted run first, and latitude 31.23 must come back within 1e-6.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(act.isFinishing)
        val poi = shadowOf(act).resultIntent.getSerializableExtra("key_bean") as BusinessLocationPoiBean
        assertEquals(31.23, poi.latitude, 1e-6)
    }

    /** The bridge's getAppUserInfo hands the signed-in user (with the token) to a page of the backend only, not to another site's page. */
    @Test
    fun userInfoGoesOnlyToAPageOfTheBackend() {
        // Opens the page at url, calls getAppUserInfo through the bridge and returns the last URL
        // the WebView loaded, which is a javascript: URL only if user info was pushed to the page.
        val lastLoadAfterUserInfo = { url: String ->
            AgentWebActivity.goAgentWebActivity(caller, url, "Notice", true)
            val web = webOf(next(AgentWebActivity::class.java).window.decorView)!!
            (shadowOf(web).getJavascriptInterface("android") as AgentWebInterface).callAndroid("getAppUserInfo", "")
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(web).lastLoadedUrl
        }
        // For a page on another host the last load is still the page itself, so no setUserInfo
        // script ran.
        assertEquals("https://evil.example/pages/notice.html", lastLoadAfterUserInfo("https://evil.example/pages/notice.html"))
        val mine = lastLoadAfterUserInfo(backend.url() + "pages/notice.html")
        // For the backend's page the last load is the setUserInfo script, and it carries the
        // token.
        assertTrue(mine, mine.startsWith("javascript:setUserInfo(") && mine.contains(Settings.Account.token))
    }

    @Test
    fun fullScreenPageHidesTheTitle() {
        val url = backend.url() + "pages/full.html"
        FullScreenWebActivity.goAgentWebActivity(caller, url, "Full")
        val act = next(FullScreenWebActivity::class.java)
        assertEquals(url, shadowOf(webOf(act.window.decorView)!!).lastLoadedUrl)
        // The full-screen variant loads its page the same way but leaves its title bar gone.
        assertEquals(View.GONE, act.findViewById<View>(com.pelmeza.baseui.R.id.titleLayout).visibility)
    }

    /** Opened as the message centre opens a type's list; a message without a jump type shows its HTML. */
    @Test
    fun messageWithHtmlOpensItsRichText() {
        MessageListActivity.start(caller, "SERVICE", "Service")
        // The controller is kept, not only the activity, so the screen can be taken down at the
        // end.
        val list = Robolectric.buildActivity(MessageListActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        // The rows live in the HomeMessageListFragment that the list screen hosts, not in the
        // activity's own layout.
        val rows = list.get().supportFragmentManager.fragments.filterIsInstance<com.belmemex.wnyg.main.home.message.HomeMessageListFragment>().first().requireView().findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView)
        waitUntil { (rows.adapter?.itemCount ?: 0) >= 2 }
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // Row 1 is the message without a jump type; tapping it starts the rich text screen, built
        // here from the list's next started intent.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val act = Robolectric.buildActivity(RichTextShowActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup().get()
        // The HTML goes in through loadDataWithBaseURL, so the recorded data is searched for the
        // message text.
        assertTrue(shadowOf(webOf(act.window.decorView)!!).lastLoadDataWithBaseURL.data.contains("Building 3, 12-18"))
        // Opening the message also reports it read under its id msg-3.
        assertTrue(backend.received().any { it.path == "message/site/read/msg-3" })
        // Ends the list screen through pause, stop and destroy, the order its lifecycle requires.
        list.pause().stop().destroy()
    }

    /** The face page (BaseWebFragment in the face info screen's drawer): its load result starts detection, its entry result ends it. */
    @Test
    fun facePageBridgeStartsAndEndsDetection() {
        caller.startActivity(Intent(caller, AttendanceFaceInfoManageActivity::class.java))
        val ctl = Robolectric.buildActivity(AttendanceFaceInfoManageActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val manage = ctl.get()
        val panel = manage.findViewById<ViewGroup>(com.belmemex.attendance.R.id.faceCaptureContainer)
        // The WebView appears in the capture container only once the screen has set it up, so the
        // test waits for it.
        waitUntil { webOf(panel) != null }
        val web = webOf(panel)!!
        // The page server's port can change from run to run, so the URL is matched against a
        // pattern rather than compared exactly.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.matches(Regex("http://localhost:\\d+/#/identify/face-entry")))
        // CAMERA is granted before tipText is tapped, so a permission check made on that tap finds
        // it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        manage.findViewById<View>(com.belmemex.attendance.R.id.tipText).performClick()
        val bridge = shadowOf(web).getJavascriptInterface("android") as AgentWebInterface
        bridge.callAndroid("loadResult", """{"result":true}""")
        // Advances the main looper clock by 300 ms so work the load result posted up to that far
        // ahead runs; the last load must then be the startFaceDetection script.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertEquals("javascript:startFaceDetection()", shadowOf(web).lastLoadedUrl)
        bridge.callAndroid("entryResult", """{"result":true}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:endFaceDetection()", shadowOf(web).lastLoadedUrl)
        // The face screen is ended through its lifecycle, as the message list is above.
        ctl.pause().stop().destroy()
    }
}
