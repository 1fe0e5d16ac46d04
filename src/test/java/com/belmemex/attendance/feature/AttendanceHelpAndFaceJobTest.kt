/*
 * Covers the clock screen's help links, the grid's Wi-Fi info tile and the face info screen,
 * against the test backend signed in as S001 with location and camera permissions and GPS enabled.
 * Screens are reached through next(), which checks that the started intent names the expected
 * class before building it and keeps every controller it builds in opened. tearDown ends those
 * screens newest first, then stops Koin and the backend, so no screen goes on loading into a later
 * test. Fixes are placed with the same conversion offset the clock-in tests use.
 */
package com.belmemex.attendance.feature

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.attendance.R
import com.belmemex.attendance.di.attendanceModule
import com.belmemex.attendance.feature.camera.AttendanceTakeFacePicActivity
import com.belmemex.attendance.feature.face.AttendanceFaceInfoManageActivity
import com.belmemex.attendance.feature.question.AttendanceLocationQuestionTipActivity
import com.belmemex.attendance.feature.question.AttendanceWifiQuestionTipActivity
import com.belmemex.attendance.feature.question.WifiInfoActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.util.CoordinateConverter
import com.taltatix.baseui.di.BaseUiModule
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import java.util.concurrent.TimeUnit

/** The clock screen's help links (location, Wi-Fi), the grid's Wi-Fi info, and the face info with a face taken by the camera. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AttendanceHelpAndFaceJobTest {

    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every activity built through next(), in build order.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, attendanceModule, BaseUiModule)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun tearDown() {
        // Newest first, each paused, stopped and destroyed, as a finished screen is.
        opened.reversed().forEach { it.pause().stop().destroy() }
        stopKoin()
        backend.stop()
    }

    /** Builds the activity that [from] started last (as the platform would). */
    private fun <T : FragmentActivity> next(from: FragmentActivity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        // Checks the started screen's class, so a wrong target fails here and not at a later view
        // lookup.
        assertEquals(cls.name, intent.component?.className)
        // Adds the controller to opened, so tearDown ends this screen.
        return Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get()
    }

    /** Opens the screen the way the services grid does. */
    private fun <T : FragmentActivity> openFromGrid(cls: Class<T>): T {
        val grid = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        grid.startActivity(Intent(grid, cls))
        return next(grid, cls)
    }

    /**
     * The text of a TextView on the given screen.
     */
    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun theClockScreensErrorLinkOpensTheLocationOrWifiHelp() {
        // GPS rule, fix outside the service centre: the link opens the location help with the place and the limit
        val clock = openFromGrid(AttendanceClockActivity::class.java)
        waitUntil { clock.viewModel.staffInfo.value != null }
        // Moves the clock past the location request interval, so the next fix is passed on to the
        // app.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        // The fix is offset so that the app's conversion puts it near 22.6, 114.1, outside the
        // service centre.
        val offset = CoordinateConverter.convert(22.6, 114.1)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.6 - (offset[0] - 22.6)
            longitude = 114.1 - (offset[1] - 114.1)
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // The error link needs the computed distance, so the test waits for it to be set.
        waitUntil { clock.viewModel.punchParam.value?.locationDistance != null }
        // The same link opens location help or Wi-Fi help, depending on the rule.
        clock.findViewById<View>(R.id.mClErrorInfo).performClick()
        val locationHelp = next(clock, AttendanceLocationQuestionTipActivity::class.java)
        assertEquals("阳光花园考勤组", text(locationHelp, R.id.statusText))
        assertEquals("阳光花园物业服务中心", text(locationHelp, R.id.remarkText))
        // The place's allowed radius from the backend's data.
        assertEquals("300米", text(locationHelp, R.id.timeText))
        // The distance text ends with the metre unit; with the unit removed it must be a positive
        // number.
        assertTrue(text(locationHelp, R.id.contentText).removeSuffix("米").toInt() > 0)

        // Wi-Fi rule, no Wi-Fi connected: the link opens the Wi-Fi help with the group's networks
        backend.data("attendance").getAsJsonObject("staff").add("checkModels", JsonArray().apply { add("Wi-Fi") })
        // A second clock screen, opened after the rule switched to Wi-Fi, since the first screen
        // already read the GPS rule.
        val wifiClock = openFromGrid(AttendanceClockActivity::class.java)
        // With no Wi-Fi connected, the address text reports that the designated network is not
        // connected.
        waitUntil { wifiClock.mDataBind.addressText.text.toString() == "未连接到管理员指定Wi-Fi" }
        wifiClock.findViewById<View>(R.id.mClErrorInfo).performClick()
        val wifiHelp = next(wifiClock, AttendanceWifiQuestionTipActivity::class.java)
        // The group's designated network from the backend.
        assertEquals("SunGarden-Office", text(wifiHelp, R.id.valueText))
        assertEquals("未连接到任何Wi-Fi", text(wifiHelp, R.id.titleText))
    }

    @Test
    fun theClockScreensPunchHelpOpensItsDocument() {
        val clock = openFromGrid(AttendanceClockActivity::class.java)
        // tvRight is the help button in the title bar.
        clock.findViewById<View>(R.id.tvRight).performClick()
        // The help screen may be started by posted work, so the test waits until an intent is
        // there.
        waitUntil { shadowOf(clock).peekNextStartedActivity() != null }
        val help = shadowOf(clock).nextStartedActivity
        assertEquals(com.taltatix.baseui.comm.web.AgentWebActivity::class.java.name, help.component?.className)
        // The help document's URL travels in the KEY_WEB_URL extra.
        assertEquals("https://h5.example/help/punch_card", help.getStringExtra(com.taltatix.baseui.comm.web.AgentWebActivity.KEY_WEB_URL))
    }

    @Test
    fun theWifiInfoTileShowsTheConnectedNetwork() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The active network is given a Wi-Fi transport, so the tile sees Wi-Fi as connected.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        // The connection info the tile reads its network name and BSSID from.
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("SunGarden-Office")
            shadowOf(it).setBSSID("02:00:00:00:0a:0b")
        })
        val info = openFromGrid(WifiInfoActivity::class.java)
        assertEquals("SunGarden-Office", text(info, R.id.valueText))
        // The BSSID is shown in capitals: 0a:0b is shown as 0A:0B.
        assertEquals("02:00:00:00:0A:0B", text(info, R.id.statusText))
    }

    @Test
    fun faceInfoShowsItsLogAndAFaceTakenWithTheCameraJoinsIt() {
        val manage = openFromGrid(AttendanceFaceInfoManageActivity::class.java)
        // Waits for the face status from the backend; the enrolled state offers a change of face.
        waitUntil { text(manage, R.id.statusText) == "已录入" }
        assertEquals("修改人脸", text(manage, R.id.tipText))
        // The log's list is nested somewhere inside faceLogContainer, so it is found by a
        // depth-first search.
        val log = manage.findViewById<ViewGroup>(R.id.faceLogContainer).findRecycler()!!
        // One log entry from the backend's data.
        waitUntil { log.adapter?.itemCount == 1 }
        assertEquals(1, log.adapter?.itemCount)

        // "change face" opens the face panel; its "can't enter a face?" link opens the camera screen
        manage.findViewById<View>(R.id.tipText).performClick()
        // mTvQuestion exists only once the face panel has been added to the screen.
        waitUntil { manage.findViewById<View?>(R.id.mTvQuestion) != null }
        manage.findViewById<View>(R.id.mTvQuestion).performClick()
        // A front and a back lens with a 600 x 800 picture, set before the camera screen is built
        // so its preview has an image.
        ProcessCameraProvider.setDevice(setOf(CameraSelector.LENS_FACING_FRONT, CameraSelector.LENS_FACING_BACK),
            Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888))
        val camera = next(manage, AttendanceTakeFacePicActivity::class.java)
        // The preview bitmap is set only once the camera is bound and showing.
        waitUntil { camera.mDataBind.previewView.bitmap != null }
        // Submitting uploads the face and finishes the camera screen.
        camera.findViewById<View>(R.id.mTvSubmit).performClick()
        waitUntil { camera.isFinishing }
        assertTrue(camera.isFinishing)
        // The new face was sent to face/app/add.
        assertTrue(backend.received().any { it.path == "face/app/add" })
        // The log reloads with the added face as its second entry.
        waitUntil { log.adapter?.itemCount == 2 }
        assertEquals(2, log.adapter?.itemCount)
    }

    /**
     * Depth-first in child order: the view itself if it is a RecyclerView, else the first
     * RecyclerView found under its children, else null.
     */
    private fun View.findRecycler(): RecyclerView? = when (this) {
        is RecyclerView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findRecycler() }
        else -> null
    }
}
