package com.taltatix.baseui.comm.web

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.BusinessLocationPoiBean
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web screens: a page of this machine loaded with the token and its JavaScript bridge handing a location back, and the full-screen page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WebJobsTest {

    private lateinit var backend: Backend
    private lateinit var caller: FragmentActivity

    @Before
    fun setUp() {
        backend = Backend.start()
        Backend.useForApp(backend)
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "staff-1") })
        Settings.Account.staffName = "Li Wei"
        stopKoin()
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(BaseUiModule) }
        caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun webOf(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webOf(v.getChildAt(it)) }
        else -> null
    }

    private fun <T : Activity> next(type: Class<T>): T = Robolectric.buildActivity(type, shadowOf(caller).nextStartedActivity).setup().get()

    @Test
    fun pageOfThisMachineLoadsWithTheTokenAndTheBridgeHandsBackALocation() {
        val url = backend.url() + "pages/notice.html"
        AgentWebActivity.goAgentWebActivity(caller, url, "Notice", true)
        val act = next(AgentWebActivity::class.java)
        val web = webOf(act.window.decorView)!!
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals(Settings.Account.token, shadowOf(web).lastAdditionalHttpHeaders["kcloud-token"])
        (shadowOf(web).getJavascriptInterface("android") as AgentWebInterface).callAndroid("locationInfo", """{"longitude":121.47,"latitude":31.23}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(act.isFinishing)
        val poi = shadowOf(act).resultIntent.getSerializableExtra("key_bean") as BusinessLocationPoiBean
        assertEquals(31.23, poi.latitude, 1e-6)
    }

    @Test
    fun fullScreenPageHidesTheTitle() {
        val url = backend.url() + "pages/full.html"
        FullScreenWebActivity.goAgentWebActivity(caller, url, "Full")
        val act = next(FullScreenWebActivity::class.java)
        assertEquals(url, shadowOf(webOf(act.window.decorView)!!).lastLoadedUrl)
        assertEquals(View.GONE, act.findViewById<View>(com.pelmeza.baseui.R.id.titleLayout).visibility)
    }

}
